/*
 * Checks that the network monitor pushes connectivity into its shared static LiveData only when
 * the value changes. It expects one value on construction and nothing for a repeated broadcast
 * with the same state. It expects a new value once the shadowed connectivity manager reports a
 * disconnected network. The static field is replaced first so no earlier value leaks in, and the
 * observer is removed in the finally block so it cannot collect values from later tests.
 */
package com.zentador.dev.brokenscreen.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateMonitorTest {

    @Test
    public void publishesTheStateAtConstructionThenOnlyChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkStateMonitor.networkState = new MutableLiveData<>();
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = seen::add;
        NetworkStateMonitor.networkState.observeForever(observer);
        try {
            NetworkStateMonitor monitor = new NetworkStateMonitor(context);
            // LiveData hands values to observers on the main looper, so the looper is idled before
            // reading seen; the monitor's constructor alone must have produced the single true
            // value.
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(true), seen);

            Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
            // Calling onReceive directly while the network is unchanged shows that a broadcast by
            // itself publishes nothing.
            monitor.onReceive(context, change);
            ShadowLooper.idleMainLooper();
            assertEquals("same state is not published again", List.of(true), seen);

            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            // Sent through the context rather than onReceive, so this assertion can only pass if
            // the monitor is registered as a receiver for CONNECTIVITY_ACTION.
            context.sendBroadcast(change);
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(true, false), seen);
        } finally {
            NetworkStateMonitor.networkState.removeObserver(observer);
        }
    }
}
