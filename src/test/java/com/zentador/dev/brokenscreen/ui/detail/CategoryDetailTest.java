/*
 * Exercises the category detail screen against the local file server held by AppRun. It opens a
 * category from home and checks its items. It checks that an item's image and sound are downloaded
 * once and then come from the cache, and that taps during a fetch are dropped. It covers the
 * three-second no-internet state and the consent and overlay-permission dialogs that start the
 * effect service and close the app. Helpers open a category, tap rows by binding type, count
 * server requests per file path, and flip the shadowed network with a broadcast.
 */
package com.zentador.dev.brokenscreen.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.trust.FileUtils;

import com.zentador.dev.brokenscreen.AppRun;
import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.service.CrackService;
import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import databinding.CategoryDetailImageBindingImpl;
import databinding.HomeItemBindingImpl;
import databinding.ItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

import model.CategoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailTest extends AppRun {
    /**
     * Home row indexes: the categories listed at launch are Broken Screen, Bugs and Fire in that
     * order, so Bugs is row 1 and Fire is row 2.
     */
    private static final int BUGS = 1;
    private static final int FIRE = 2;

    /**
     * Set by open and read by the pick helpers, so open must run before any pick.
     */
    private MainActivity activity;

    private CategoryDetailFragment open(int category) throws InterruptedException {
        // The request log is shared with the server and guarded by its own monitor; clearing it
        // before launch makes requestsFor count only this test's fetches.
        synchronized (server.requests) {
            server.requests.clear();
        }
        activity = launch();
        RecyclerView home = activity.findViewById(R.id.recycler_view);
        ((HomeItemBindingImpl) DataBindingUtil.getBinding(home.getChildAt(category))).thumbImage.performClick();
        idle(100);
        CategoryDetailFragment fragment = (CategoryDetailFragment) screen(activity);
        // Items arrive asynchronously; waiting for a non-empty adapter and then idling again lets
        // the rows lay out before a helper reads getChildAt.
        waitUntil(() -> fragment.adapter.getItemCount() > 0);
        idle(100);
        return fragment;
    }

    private static List<String> titles(CategoryDetailFragment fragment) {
        List<String> titles = new ArrayList<>();
        // items is read as plain objects, so each is cast to CategoryItem; any other element type
        // throws ClassCastException.
        for (Object item : fragment.adapter.items) {
            titles.add(((CategoryItem) item).getTitle());
        }
        return titles;
    }

    /** Taps the first row (a BUG row) and returns its item. */
    private CategoryItem pickFirstBug(CategoryDetailFragment fragment) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Bug rows use the thumb binding; if row 0 is bound through another layout, the cast
        // throws ClassCastException.
        ItemBaseBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        ((databinding.CategoryDetailThumbBindingImpl) row).thumbImage.performClick();
        // mDetail is the item the row is bound to, returned so tests can compare it by identity
        // with CrackService.detail.
        return row.mDetail;
    }

    private CategoryItem pickFire(int index) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        CategoryDetailImageBindingImpl row = DataBindingUtil.getBinding(list.getChildAt(index));
        // Fire rows use the image binding, whose tap target is thumbImage2.
        row.thumbImage2.performClick();
        return row.mDetail;
    }

    private static int requestsFor(String url) {
        // Requests are logged by path, so the URL is cut from its /files/ segment on; a URL
        // without that segment makes indexOf return -1 and substring throw.
        String path = url.substring(url.indexOf("/files/"));
        synchronized (server.requests) {
            // Every matching request counts, so a second download of the same file would show as
            // 2.
            return (int) server.requests.stream().filter(path::equals).count();
        }
    }

    private static void click(int id) {
        // Needs a showing dialog: with none, getLatestDialog returns null and this throws
        // NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    private static void setOnline(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both states are wifi and available; only the connected state differs.
        shadowOf(cm).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The change is only picked up when the connectivity broadcast arrives, so setting the
        // shadow alone is not enough.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void theListShowsExactlyTheCategorysItemsInItsRowLayout() throws Exception {
        CategoryDetailFragment fragment = open(FIRE);
        // The view model must hold the tapped category, with exactly its two items in order.
        assertEquals("Fire", fragment.getViewModel().category.name);
        assertEquals(List.of("Fire 1", "Fire 2"), titles(fragment));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Fire items bind through the image row layout, not the thumb layout used by Bugs.
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(0)) instanceof CategoryDetailImageBindingImpl);
    }

    @Test
    public void pickingDownloadsTheFilesOnceThenUsesTheCache() throws Exception {
        CategoryDetailFragment fragment = open(BUGS);
        CategoryItem bug = pickFirstBug(fragment);
        String image = bug.getImages().get(0);
        // Progress at 100 together with a dialog marks the end of the fetch.
        waitUntil(() -> fragment.getViewModel().getProgress().get() == 100 && ShadowDialog.getLatestDialog() != null);
        assertTrue(FileUtils.fileFor(image).length() > 0);
        // One request per file shows that each was downloaded exactly once.
        assertEquals(1, requestsFor(image));
        assertTrue(FileUtils.getOutputFile(bug.getSound()).length() > 0);
        assertEquals(1, requestsFor(bug.getSound()));
        // assertSame shows the service's static detail holds the very item that was picked.
        assertSame(bug, CrackService.detail);

        ShadowDialog.getLatestDialog().dismiss();
        // reset clears the recorded dialogs, so the wait below ends only on a dialog from the
        // second pick.
        ShadowDialog.reset();
        pickFirstBug(fragment);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The count staying at 1 shows that the second pick was served from the cached file.
        assertEquals(1, requestsFor(image));
    }

    @Test
    public void aTapWhileAnItemIsFetchedIsDropped() throws Exception {
        CategoryDetailFragment fragment = open(FIRE);
        CategoryItem first = pickFire(0);
        // Polls up to about five seconds (500 × 10 ms) for the busy flag, so the second tap lands
        // while the first fetch is still running.
        for (int i = 0; i < 500 && !fragment.getViewModel().isBusy.get(); i++) Thread.sleep(10);
        CategoryItem second = pickFire(1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The service holds the first item and the second item's image was never requested, so the
        // second tap started no fetch.
        assertSame(first, CrackService.detail);
        assertTrue(FileUtils.getOutputFile(first.getSound()).length() > 0);
        assertEquals(0, requestsFor(second.getImages().get(0)));
    }

    @Test
    public void anItemWithNothingToFetchEndsTheTap() throws Exception {
        CategoryDetailFragment fragment = open(BUGS);
        // An item whose list and strings are all empty leaves the fetch nothing to download.
        fragment.getViewModel().select(new CategoryItem("Empty", "BUG", "", new ArrayList<>(), "", "", "", "", 1));
        // Alternates looper idles with real sleeps for about 200 ms, so both main-thread and
        // background work can finish.
        for (int i = 0; i < 20; i++) {
            idle(10);
            Thread.sleep(10);
        }
        // Both flags must be cleared, or the next tap would be dropped as if a fetch were still
        // running.
        assertFalse(fragment.getViewModel().isDownloading().get());
        assertFalse(fragment.getViewModel().isBusy.get());
    }

    @Test
    public void rowsBindBeforeTheirItemIsSet() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflating with no item and running the bindings must not throw, so these layouts'
        // expressions must cope with a null item.
        for (int layout : new int[] {R.layout.item_bug, R.layout.item_electric}) {
            DataBindingUtil.inflate(inflater, layout, null, false).executePendingBindings();
        }
    }

    @Test
    public void offlineAPickRaisesTheNoInternetStateForThreeSeconds() throws Exception {
        CategoryDetailFragment fragment = open(BUGS);
        // Goes offline only after the list has loaded, so only the pick meets the missing network.
        setOnline(false);
        pickFirstBug(fragment);
        waitUntil(() -> fragment.getViewModel().getNoInternetShowing().get());
        assertTrue(activity.findViewById(R.id.text_no_internet).isShown());
        // 3100 ms is past the three-second window, after which the flag must have dropped.
        idle(3100);
        assertFalse(fragment.getViewModel().getNoInternetShowing().get());
    }

    @Test
    public void comingBackOnlineClearsTheNoInternetState() throws Exception {
        CategoryDetailFragment fragment = open(BUGS);
        setOnline(false);
        pickFirstBug(fragment);
        waitUntil(() -> fragment.getViewModel().getNoInternetShowing().get());
        // Coming back online must clear the state at once, well before the three-second timeout.
        setOnline(true);
        idle(100);
        assertFalse(fragment.getViewModel().getNoInternetShowing().get());
    }

    @Test
    public void withConsentAndOverlayPermissionTheEffectStartsAndTheAppCloses() throws Exception {
        // Overlay permission is granted before launch, so agreeing leads straight to starting the
        // service.
        ShadowSettings.setCanDrawOverlays(true);
        CategoryDetailFragment fragment = open(BUGS);
        CategoryItem bug = pickFirstBug(fragment);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // OK on the first dialog leads to the consent dialog, whose agree button is pressed next.
        click(R.id.button_ok);
        click(R.id.button_agree);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CrackService.class.getName(), started.getComponent().getClassName());
        assertSame(bug, CrackService.detail);
        assertTrue(activity.isFinishing());
        // The view model records that the consent dialog was answered.
        assertTrue(fragment.getViewModel().isAgreementAnswered);
    }

    @Test
    public void withoutOverlayPermissionTheDialogLeadsToTheSettingsAndBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        CategoryDetailFragment fragment = open(BUGS);
        pickFirstBug(fragment);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(R.id.button_ok);
        click(R.id.button_agree);
        // Without the permission, agreeing shows a further dialog whose button leads to the system
        // overlay settings.
        click(R.id.button_open_settings);

        // Started for result, so the activity hears back when the user returns from settings.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission and then delivering the result must start the service with no
        // further tap.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(CrackService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
