// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// k_2 = the subtitle output buffer, c_2 and d_2 = subtitle decoders that take their buffers back
// (plain: they pool nothing), a_2 = Cue (bundleable).
package com.applovin.exoplayer2.i

import android.os.Bundle
import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.g_2

open class k_2 : i_2()

class c_2 {
    companion object { @JvmStatic fun a(decoder: c_2?, buffer: k_2?) {} }
}

class d_2 {
    fun a(buffer: k_2?) {}
}

class a_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = a_2() } }
