/*
 * When the dialog reports that permission was granted, moves the splash fragment to the home
 * destination through BindingFragment.navigateTo.
 */
package com.zentador.dev.brokenscreen.ui.splash;

import app.ui.base.BindingFragment;

import com.zentador.dev.brokenscreen.R;

import app.trust.DialogHelper;

public final class PermissionCallback implements DialogHelper.Listener {
    public final SplashFragment fragment;

    public PermissionCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        BindingFragment.navigateTo(fragment, R.id.home_fragment, null, 2, null);
    }
}
