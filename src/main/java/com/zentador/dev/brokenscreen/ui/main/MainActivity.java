/*
 * Hosts the main screen: when its binding is ready it starts an in-app update check, stops the
 * crack service, and then either finishes, if it is not the task root, or registers a network
 * receiver that onDestroy later unregisters. Activity results are forwarded to the children of the
 * primary navigation fragment, and results for the update request code get their own handling,
 * which retries the check when an update fails. The base context is wrapped by ViewPump before it
 * is attached.
 */
package com.zentador.dev.brokenscreen.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BindingActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.service.CrackService;
import com.zentador.dev.brokenscreen.service.NetworkStateMonitor;

import databinding.ActivityMainBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import update.UpdateCheckListener;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
    public static final int DEFAULT_STATE = 0;
    public AppUpdateManager appUpdateManager;
    /**
     * Matched in onActivityResult to pick out the results of the update flow.
     */
    public final int UPDATE_REQUEST_CODE = 234;
    /** The network receiver this instance registered, unregistered when it is destroyed. */
    private BroadcastReceiver networkReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewsReady() {
    }

    @Override
    public void onBindingReady() {
        this.checkForUpdate();
        this.stopService(new Intent(this, CrackService.class));
        // An activity that is not the root of its task finishes at once and never registers a
        // receiver, so onDestroy finds networkReceiver null and skips unregistering.
        if (!this.isTaskRoot()) {
            this.finish();
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.ACCESS_NETWORK_STATE");

            BroadcastReceiver receiver = new NetworkStateMonitor(this);
            this.registerReceiver(receiver, filter);
            networkReceiver = receiver;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    public final void checkForUpdate() {
        // A set manager (a test's fake store, say) is kept; otherwise Play's factory makes one.
        if (this.appUpdateManager == null) {
            this.appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        UpdateCheckListener listener = new UpdateCheckListener(this);
        Task fetchTask = this.appUpdateManager.getAppUpdateInfo();
        // The listener runs on the main thread and only when the info fetch succeeds; a failed
        // fetch triggers nothing here.
        fetchTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment primaryNavigationFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (primaryNavigationFragment != null) {
            FragmentManager childFragmentManager = primaryNavigationFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Iterable<Fragment> fragments = childFragmentManager.getFragments();
                if (fragments != null) {
                    // Forwarding lets the child fragments of the navigation host see results that
                    // arrive at the activity.
                    for (Fragment fragment : fragments) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
        if (requestCode == UPDATE_REQUEST_CODE) {
            // RESULT_OK shows a success toast, RESULT_CANCELED does nothing, and any other result
            // code shows a failure toast and starts the update check again.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
                    break;
                case Activity.RESULT_CANCELED:
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                    this.checkForUpdate();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Context wrapper = newBase;
        // A null base is passed through to the superclass without wrapping.
        if (newBase != null) {
            wrapper = ViewPumpContextWrapper.wrap(newBase);
        }

        super.attachBaseContext(wrapper);
    }
}
