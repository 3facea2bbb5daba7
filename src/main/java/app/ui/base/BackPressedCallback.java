/*
 * Forwards each system back press to the owning fragment's onBackPressed, and is enabled from
 * construction, so it takes back presses while it is registered.
 */
package app.ui.base;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final BindingFragment<?> fragment;

    public BackPressedCallback(BindingFragment<?> fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.onBackPressed();
    }
}
