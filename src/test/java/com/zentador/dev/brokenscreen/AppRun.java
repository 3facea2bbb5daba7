/*
 * Base class for full-app Robolectric tests. Before any test in a subclass runs, it starts
 * ContentServer on a port the OS picks and publishes the server's base URL in the content.base.url
 * system property. It stops the server after the class. Subclasses launch MainActivity, advance
 * the main looper by a fixed time or until a condition holds, reach the navigation host and its
 * current screen, and collect the texts that are visible.
 */
package com.zentador.dev.brokenscreen;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;

/**
 * Runs the app as its launcher does, against the content server stand-in on a free local port.
 */
@Config(qualifiers = "w360dp-h780dp")
public abstract class AppRun {
    /**
     * One server is shared by every test in the class, since it is started and stopped only in the
     * class-level hooks.
     */
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, so the real address is known only through
        // baseUrl.
        server = ContentServer.start(0);
        System.setProperty("content.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The flow's current value. */
    protected static <T> T first(Flow<T> flow) throws InterruptedException {
        // runBlocking holds the calling thread until the flow's first emission. An empty flow
        // makes first throw NoSuchElementException, and a flow that never emits blocks the test.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.first(flow, done));
    }

    /** Opens the launcher activity and lets the splash hand on to home. */
    protected static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper clock by 1.5 s, so delayed work posted up to that point runs.
        idle(1500);
        return activity;
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (work on other threads included). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms real sleep, about 5 s in all, give background
        // threads time to post back. The assertion after the loop fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static NavController nav(MainActivity activity) {
        // The activity's primary navigation fragment must be the NavHostFragment, or the cast
        // throws.
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    protected static Fragment screen(MainActivity activity) {
        // The screen on show is the NavHostFragment's own primary child, which is the current
        // destination.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of the views on show under the given view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Empty texts are skipped. isShown needs the view and all its ancestors to be visible, so
        // hidden branches add nothing, although their children are still walked. Parents come
        // before their children in the output.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
