/*
 * Receives the app-open ad's completion on return to the foreground and discards it, whatever
 * showAd says.
 */
package com.zentador.dev.brokenscreen;

/**
 * App-open ad callback used when the app returns to the foreground: whatever the ad did, the
 * screen the user was on simply stays, so there is nothing to do.
 */
public final class ForegroundAdCallback implements BaseApplication.AppOpenAdCallback {
    @Override
    public void onComplete(boolean showAd) {
    }
}
