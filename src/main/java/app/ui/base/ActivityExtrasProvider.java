package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import tb.k_2;

/**
 * Supplies the host activity's default creation extras. The producer argument is ignored, so
 * callers cannot override them.
 */
public final class ActivityExtrasProvider extends k_2 implements sb.a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }

    public ActivityExtrasProvider(sb.a_2 producer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
