// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// i_2 = the decoder output buffer, with its owner's release callback.
package com.applovin.exoplayer2.c

open class i_2 {
    fun interface a_2 {
        fun releaseOutputBuffer(buffer: i_2)
    }
}
