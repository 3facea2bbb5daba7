// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// a_2 = AdPlaybackState, a_2.a_3 = its AdGroup; bundleable, with from-bundle factories.
package com.applovin.exoplayer2.h.a

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class a_2 : g_2 {
    class a_3 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = a_3() } }
    companion object { @JvmStatic fun b(bundle: Bundle?) = a_2() }
}
