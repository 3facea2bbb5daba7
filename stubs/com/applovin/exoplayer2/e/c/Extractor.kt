// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// b_2 = one container format's extractor; e() lists the extractors its factory makes.
package com.applovin.exoplayer2.e.c

import com.applovin.exoplayer2.e.h_2

class b_2 : h_2 { companion object { @JvmStatic fun e(): Array<h_2> = arrayOf(b_2()) } }
