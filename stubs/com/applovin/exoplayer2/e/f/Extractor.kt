// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// d_2 = one container format's extractor; e() lists the extractors its factory makes, f() is its
// ID3 frame filter (plain: it keeps no frame).
package com.applovin.exoplayer2.e.f

import com.applovin.exoplayer2.e.h_2

class d_2 : h_2 {
    companion object {
        @JvmStatic fun e(): Array<h_2> = arrayOf(d_2())
        @JvmStatic fun f(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int) = false
    }
}
