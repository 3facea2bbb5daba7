// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// c_2.c_3, c_2.e_2 and i_2 = bundleable track-selection values (parameters, overrides) with their
// from-bundle factories.
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class c_2 {
    class c_3 : g_2 { companion object { @JvmStatic fun d(bundle: Bundle?) = c_3() } }
    class e_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = e_2() } }
}

class i_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = i_2() } }
