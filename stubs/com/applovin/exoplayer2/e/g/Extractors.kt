// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// g_2 and e_2 = two container formats' extractors; each static lists what its factory makes.
package com.applovin.exoplayer2.e.g

import com.applovin.exoplayer2.e.h_2

class g_2 : h_2 { companion object { @JvmStatic fun g(): Array<h_2> = arrayOf(g_2()) } }

class e_2 : h_2 { companion object { @JvmStatic fun e(): Array<h_2> = arrayOf(e_2()) } }
