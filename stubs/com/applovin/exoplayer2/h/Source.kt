// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// s_2 = ProgressiveMediaExtractor (a_2 its factory), u_2 = the one built on an ExtractorsFactory,
// m_2 = MediaLoadData; ac_2 and ad_2 are bundleable values with their from-bundle factories.
package com.applovin.exoplayer2.h

import android.os.Bundle
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2

interface s_2 {
    fun interface a_2 {
        fun createProgressiveMediaExtractor(): s_2
    }
}

class u_2(private val extractorsFactory: l_2) : s_2 {
    class a_2 {
        companion object { @JvmStatic fun b(extractorsFactory: l_2): s_2 = u_2(extractorsFactory) }
    }
}

class m_2

class ac_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = ac_2() } }

class ad_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = ad_2() } }
