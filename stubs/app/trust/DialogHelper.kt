// Stand-in for the interstitial-ad gate the app shows before moving on (the ad SDK is not served):
// it finds no ad, so it hands on to its listener at once. isSuppressed is set while an ad would be
// on screen, which never happens here.
package app.trust

import androidx.fragment.app.FragmentActivity

object DialogHelper {
    @JvmField
    var isSuppressed = false

    @JvmField
    val instance = this

    fun interface Listener {
        fun onPermissionGranted()
    }

    fun show(activity: FragmentActivity, listener: Listener) {
        listener.onPermissionGranted()
    }
}
