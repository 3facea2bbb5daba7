// Stand-in for Google Mobile Ads' initialization types (not served).
package com.google.android.gms.ads.initialization

/**
 * Empty in this stub, unlike the SDK's, which reports each adapter's status.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
