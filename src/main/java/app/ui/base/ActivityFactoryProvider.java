/*
 * Returns the host activity's default view-model factory on each invoke, so activity-scoped view
 * models are built by the activity's factory and not by a fragment's override.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
