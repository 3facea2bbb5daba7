/*
 * Tests BaseApplication's inner AppOpenAdManager against a FakeAd that records the activities it
 * was shown on and the callback it was given, so no real ad is displayed. Tests set the manager's
 * ad, loadTime and flags directly. They drive it through showAdIfAvailable and the captured
 * FullScreenContentCallback, reading the reported booleans from a list. The last test goes through
 * the application itself: a process ON_START either shows the ad on the current activity or is
 * held back while DialogHelper.isSuppressed is set. Because that flag is static, @After always
 * resets it.
 */
package com.zentador.dev.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.trust.DialogHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    /**
     * Ads older than this count as expired: 4 × 60 × 60 × 1000 = 14,400,000 ms.
     */
    private static final long FOUR_HOURS = 4 * 60 * 60 * 1000L;

    /**
     * Keeps the callback handed to it so tests can fire dismissal or failure by hand, and lists
     * every activity passed to show.
     */
    static final class FakeAd extends AppOpenAd {
        FullScreenContentCallback callback;
        final List<Activity> shownOn = new ArrayList<>();

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOn.add(activity);
        }
    }

    private final BaseApplication app = BaseApplication.instance;
    /**
     * A fresh inner instance bound to the running application, separate from app.appOpenAdManager,
     * which the foreground test uses.
     */
    private final BaseApplication.AppOpenAdManager manager = app.new AppOpenAdManager();
    /**
     * Each completion value reported by showAdIfAvailable, in order.
     */
    private final List<Boolean> results = new ArrayList<>();

    @After
    public void unsuppress() {
        DialogHelper.isSuppressed = false;
    }

    @Test
    public void withoutAnAdTheCallerHearsFalseAndOneLoadRunsUntilItFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        manager.showAdIfAvailable(activity, results::add);
        // With no ad the caller hears false at once, and the same call starts a load.
        assertEquals(List.of(false), results);
        assertTrue(manager.isLoading);

        // Running the main looper lets that load end in failure under Robolectric, which clears
        // isLoading and leaves ad null.
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isLoading);
        assertNull(manager.ad);
    }

    @Test
    public void anAdExpiresFourHoursAfterItLoaded() {
        manager.ad = new FakeAd();
        // One minute inside the four-hour window still counts as available, and one millisecond
        // past it does not.
        manager.loadTime = System.currentTimeMillis() - FOUR_HOURS + 60_000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = System.currentTimeMillis() - FOUR_HOURS - 1;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void aShownAdIsClearedOnDismissalOrFailureAndTheNextLoadStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FakeAd ad = showFreshAd(activity);
        assertEquals(List.of(activity), ad.shownOn);
        assertTrue(manager.isShowingAd);
        // Firing dismissal by hand stands in for the user closing the ad. It must report true,
        // drop the ad, clear isShowingAd and start the next load.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(List.of(true), results);
        assertNull(manager.ad);
        assertFalse(manager.isShowingAd);
        assertTrue(manager.isLoading);

        // The load started by the dismissal is run to failure first, so isLoading is reset. The
        // final isLoading assertion therefore proves that the show failure started a new load.
        ShadowLooper.idleMainLooper();
        FakeAd second = showFreshAd(activity);
        // A failure to show reports false and, like dismissal, clears the ad and starts a load.
        second.callback.onAdFailedToShowFullScreenContent(new AdError(0, "failed"));
        assertEquals(List.of(true, false), results);
        assertNull(manager.ad);
        assertTrue(manager.isLoading);
    }

    @Test
    public void returningToTheForegroundTriesTheAdUnlessTheGateSuppressesIt() {
        // setup drives MainActivity through create, start and resume, so the application records
        // it as the current activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeAd ad = new FakeAd();
        // The ad goes on the application's own manager, which the lifecycle callback uses. A
        // loadTime of now keeps the ad fresh.
        app.appOpenAdManager.ad = ad;
        app.appOpenAdManager.loadTime = System.currentTimeMillis();

        DialogHelper.isSuppressed = true;
        // Calling onStateChanged with ON_START directly simulates the process returning to the
        // foreground.
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        assertTrue(ad.shownOn.isEmpty());

        DialogHelper.isSuppressed = false;
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        assertEquals(List.of(activity), ad.shownOn);
        // the ad's own activity does not become the current one while it shows
        app.onActivityStarted(Robolectric.buildActivity(Activity.class).get());
        assertEquals(activity, app.currentActivity);
    }

    private FakeAd showFreshAd(Activity activity) {
        FakeAd ad = new FakeAd();
        manager.ad = ad;
        manager.loadTime = System.currentTimeMillis();
        manager.showAdIfAvailable(activity, results::add);
        return ad;
    }
}
