package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import tb.k_2;

/**
 * Supplies the host activity's ViewModelStore, so view models live as long as the activity.
 */
public final class ActivityStoreProvider extends k_2 implements sb.a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
