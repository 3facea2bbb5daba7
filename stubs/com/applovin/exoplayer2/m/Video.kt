// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// m_2 = the video frame-release helper (b_2.a_2 its display listener; a() takes a new default
// display: plain, it keeps nothing), o_2 and b_2 = bundleable video values with their factories.
package com.applovin.exoplayer2.m

import android.os.Bundle
import android.view.Display
import com.applovin.exoplayer2.g_2

class m_2 {
    interface b_2 {
        fun interface a_2 {
            fun onDefaultDisplayChanged(display: Display?)
        }
    }

    companion object { @JvmStatic fun a(helper: m_2?, display: Display?) {} }
}

class o_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = o_2() } }

class b_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = b_2() } }
