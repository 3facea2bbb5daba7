/*
 * Checks MainActivity's in-app update handling with Play Core's fake manager swapped into its
 * appUpdateManager field. An available update should start the immediate flow with request code
 * 234. For results under that code, OK toasts success, cancel stays silent, and any other result
 * toasts failure and checks again.
 */
package com.zentador.dev.brokenscreen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.zentador.dev.brokenscreen.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppRun {

    /** Play's fake store, noting the request code of each update flow started. */
    static final class Store extends FakeAppUpdateManager {
        /**
         * One entry per startUpdateFlowForResult call, in order, so an empty list means no flow
         * was started.
         */
        final List<Integer> requestCodes = new ArrayList<>();

        Store(Activity activity) {
            super(activity);
            // Offers version code 2 as an immediate update, so every check finds an update to
            // start.
            setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            requestCodes.add(requestCode);
            // Delegates so the fake still tracks the flow as started.
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowForResult234() {
        MainActivity activity = launch();
        Store store = new Store(activity);
        // Swapped in after launch, so only calls made from here on reach the fake.
        activity.appUpdateManager = store;
        activity.checkForUpdate();
        idle(100);
        assertEquals(List.of(234), store.requestCodes);
    }

    @Test
    public void theUpdateResultIsReportedAndAFailureChecksAgain() {
        MainActivity activity = launch();
        Store store = new Store(activity);
        activity.appUpdateManager = store;

        activity.onActivityResult(234, Activity.RESULT_CANCELED, null);
        idle(100);
        // Cancelling shows no toast; the empty request list further down shows it also starts no
        // new check.
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onActivityResult(234, Activity.RESULT_OK, null);
        idle(100);
        assertEquals("Update success!", ShadowToast.getTextOfLatestToast());
        // Success only toasts and does not start another check.
        assertEquals(List.of(), store.requestCodes);

        activity.onActivityResult(234, Activity.RESULT_FIRST_USER, null);
        idle(100);
        assertEquals("Update Failed!", ShadowToast.getTextOfLatestToast());
        // RESULT_FIRST_USER is neither OK nor cancel, so it toasts failure and checks again, which
        // starts the flow once with code 234.
        assertEquals(List.of(234), store.requestCodes);
    }
}
