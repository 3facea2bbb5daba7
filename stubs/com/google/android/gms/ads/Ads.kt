// Stand-in for Google Mobile Ads (play-services-ads is not served here): the SDK initialises, but
// there is never an ad, so every load fails with "no fill" and the banner stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}

/** The banner: it loads nothing and takes no room. */
class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Unlike the Google Mobile Ads AdView, whose loadAd takes an AdRequest and fetches an ad, this
     * stub loads nothing and hides the view.
     */
    fun loadAd() {
        visibility = GONE
    }
}
