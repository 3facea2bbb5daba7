/*
 * Supplies the host activity's default view-model creation extras when invoked, so a fragment can
 * create view models scoped to its activity rather than to itself.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ActivityExtrasProvider(kotlin.jvm.functions.Function0 producer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
