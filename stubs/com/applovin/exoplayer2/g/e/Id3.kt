// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// g_2 = the ID3 decoder: a_2 its frame filter, c() a filter body (plain: it keeps no frame).
package com.applovin.exoplayer2.g.e

class g_2 {
    fun interface a_2 {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }

    companion object {
        @JvmStatic fun c(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int) = false
    }
}
