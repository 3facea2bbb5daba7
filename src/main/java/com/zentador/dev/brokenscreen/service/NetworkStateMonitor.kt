/*
 * Tracks whether the device has a network connection and publishes it through the shared
 * networkState LiveData. Constructing an instance registers it for connectivity broadcasts and
 * posts the current state at once; after that, each broadcast re-reads the active network.
 */
package com.zentador.dev.brokenscreen.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.MutableLiveData

class NetworkStateMonitor(private val appContext: Context): BroadcastReceiver()  {
    private var isConnected = true

    /**
     * With no active network, this reports false.
     */
    private fun connected(): Boolean {
        (appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager).activeNetworkInfo?.let {
            return it.isConnectedOrConnecting
        }
        return false
    }
    init {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        appContext.registerReceiver(this, filter)
        isConnected = connected()
        networkState.postValue(isConnected)
    }

    companion object {
        @Volatile
        @JvmField
        var networkState = MutableLiveData<Boolean>()
    }


    override fun onReceive(context: Context, intent: Intent) {
        val isCurrentlyConnected = connected()

        // Broadcasts that leave the state unchanged post nothing, so observers see each transition
        // once.
        if (isConnected == isCurrentlyConnected) {
            return
        }

        isConnected = isCurrentlyConnected

        // postValue can be called from any thread; observers receive the value on the main thread.
        networkState.postValue(isConnected)
    }
}
