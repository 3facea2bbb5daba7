/*
 * Sets up app-wide state once at startup: a default font through ViewPump, the static instance,
 * CrackLogger's context, Mobile Ads, and an app open ad manager. The activity callbacks keep
 * currentActivity on the latest started activity. Each time the whole app returns to the
 * foreground, the process lifecycle observer asks the manager to show an ad over that activity,
 * unless DialogHelper.isSuppressed is set. The manager holds one ad at a time and reloads after
 * every show or failure. Its isShowingAd flag stops a second show and stops currentActivity from
 * changing while an ad is up.
 */
package com.zentador.dev.brokenscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.di.HiltBaseApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.trust.DialogHelper;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import logging.CrackLogger;

import time.TimeSource;

public final class BaseApplication extends HiltBaseApplication
        implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public static BaseApplication instance;
    public Activity currentActivity;

    public AppOpenAdManager appOpenAdManager;

    public interface AppOpenAdCallback {
        void onComplete(boolean showAd);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/publicsans_regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
        ViewPump.init(ViewPump.builder().addInterceptor(calligraphyInterceptor).build());

        CrackLogger.appContext = this;

        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * ON_START here comes from ProcessLifecycleOwner, so it fires when the app as a whole comes to
     * the foreground, not once per activity. Nothing happens until some activity has started.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Activity current = currentActivity;
        if (event == Lifecycle.Event.ON_START && current !=null && !DialogHelper.isSuppressed) {
            appOpenAdManager.showAdIfAvailable(current,new ForegroundAdCallback());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity started while isShowingAd is true is not recorded, so currentActivity stays
        // on the activity the ad was shown over.
        if (!appOpenAdManager.isShowingAd)
            currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final class AppOpenAdManager {
        public AppOpenAd ad;
        public boolean isLoading;
        public boolean isShowingAd;

        public long loadTime = 0L;

        public AppOpenAdManager() {
        }

        /**
         * The comparison is strict. With loadTime t, a check at t + 14399999 passes and a check at
         * t + 14400000 fails.
         */
        public boolean isAdAvailable() {
            // A loaded ad counts as expired after four hours.
            return (ad != null) && TimeSource.now() - loadTime < 14400000L;
        }

        public void loadAd(Context context) {
            // Returning early while a request is in flight, or while a fresh ad is held, keeps at
            // most one load pending and never replaces a usable ad.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, "YOUR_APP_OPEN_AD_UNIT_ID", request,
                    1,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {

                            // The qualified name is needed because the parameter ad shadows the
                            // field.
                            AppOpenAdManager.this.ad = ad;
                            isLoading = false;
                            loadTime = TimeSource.now();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError
                        ) {
                            // Only the flag is cleared and no retry is made here; the next attempt
                            // starts when showAdIfAvailable next finds nothing cached.
                            isLoading = false;
                        }
                    });
        }

        public void showAdIfAvailable(final Activity activity,
                                      final BaseApplication.AppOpenAdCallback callback
        ) {

            // A request made while an ad is up returns without calling callback at all.
            if (isShowingAd) {
                return;
            }

            // With nothing fresh cached, the caller hears at once that no ad was shown, and a load
            // starts so that a later foreground event can use the result.
            if (!isAdAvailable()) {
                callback.onComplete(false);
                loadAd(activity);
                return;
            }

            // The callback is attached before show so that dismissal and failure are both seen.
            // Both paths drop the used ad, clear isShowingAd, report to callback and preload a
            // replacement; only the boolean passed differs.
            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ad = null;
                            isShowingAd = false;
                            callback.onComplete(true);

                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError
                        ) {
                            ad = null;
                            isShowingAd = false;
                            callback.onComplete(false);

                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
            // The flag is set before show, so foreground and activity-start events that arrive
            // during presentation are ignored.
            isShowingAd = true;
            ad.show(activity);
        }
    }
}
