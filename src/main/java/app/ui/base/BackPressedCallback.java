package app.ui.base;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;

/**
 * Enabled from creation, so every back press goes to the fragment's onBackPressed.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final BindingFragment<ViewDataBinding> fragment;

    public BackPressedCallback(BindingFragment<ViewDataBinding> fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.onBackPressed();
    }
}
