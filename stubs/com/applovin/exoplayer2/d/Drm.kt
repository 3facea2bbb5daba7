// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// g_2.a_2 = the DRM event dispatcher's listener calls, h_2.a_2 = a session reference's release,
// d0_2 = the empty reference (nothing to release).
package com.applovin.exoplayer2.d

class g_2 {
    interface a_2 {
        fun a()
        fun b()
        fun c()
    }
}

class h_2 {
    fun interface a_2 {
        fun release()
    }
}

class d0_2 {
    companion object {
        @JvmStatic fun a() {}
    }
}
