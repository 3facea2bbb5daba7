/*
 * Receives the Play Core update check result. When an update is available and may be installed as
 * an immediate update, it asks the activity's appUpdateManager to show the full-screen update
 * flow. All it keeps is the MainActivity it works through.
 */
package update;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import timber.log.Timber;

/**
 * Starts the immediate update flow when the store reports an update that may be installed that
 * way. The result comes back to MainActivity.onActivityResult with UPDATE_REQUEST_CODE.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // An update that is only flexible, or one already in progress, starts nothing here.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity,
                        activity.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                Timber.d("Update flow not started: %s", e.getMessage());
            }
        }
    }
}
