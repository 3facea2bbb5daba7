/*
 * Decides where the splash screen goes once the app-open ad callback completes: straight to home
 * on success, otherwise through the DialogHelper permission dialog, whose PermissionCallback
 * navigates home only after permission is granted.
 */
package com.zentador.dev.brokenscreen.ui.splash;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.BindingFragment;

import com.zentador.dev.brokenscreen.BaseApplication;
import com.zentador.dev.brokenscreen.R;

import app.trust.DialogHelper;

public final class SplashCallback implements BaseApplication.AppOpenAdCallback {
    public final SplashFragment fragment;
    public final FragmentActivity activity;

    public SplashCallback(SplashFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            BindingFragment.navigateTo(fragment, R.id.home_fragment, null, 2, null);
        } else {
            // The dialog is shown on the given activity through the shared DialogHelper instance.
            DialogHelper dialogHelper = DialogHelper.instance;

            dialogHelper.show(activity, new PermissionCallback(fragment));
        }

    }
}
