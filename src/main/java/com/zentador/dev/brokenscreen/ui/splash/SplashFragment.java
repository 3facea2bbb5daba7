/*
 * Waits SPLASH_DELAY milliseconds after the views are set up. Then it hands the activity and a
 * SplashCallback to the app-open ad manager.
 */
package com.zentador.dev.brokenscreen.ui.splash;

import app.ui.base.BindingFragment;

import com.zentador.dev.brokenscreen.BaseApplication;
import com.zentador.dev.brokenscreen.R;

import databinding.FragmentSplashBinding;

/**
 * Start screen: shown for a moment, then the app-open ad is tried and SplashCallback moves on.
 */
public final class SplashFragment extends BindingFragment<FragmentSplashBinding> {
    public static final long SPLASH_DELAY = 1000L;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void setupViews() {
        // Posting on the root view runs the lambda on the main thread. requireActivity is called
        // at that moment, so the fragment must still be attached when the delay ends.
        getBinding().getRoot().postDelayed(() -> BaseApplication.instance.appOpenAdManager
                .showAdIfAvailable(requireActivity(), new SplashCallback(this, requireActivity())), SPLASH_DELAY);
    }
}
