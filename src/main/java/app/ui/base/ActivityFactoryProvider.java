package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import tb.k_2;

/**
 * Supplies the host activity's default view model factory. requireActivity() throws before attach
 * or after detach.
 */
public final class ActivityFactoryProvider extends k_2 implements sb.a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity()
                .getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
