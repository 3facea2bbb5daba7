/*
 * Returns the host activity's view-model store when invoked, so a view model looked up through it
 * is shared with other fragments of that activity.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
