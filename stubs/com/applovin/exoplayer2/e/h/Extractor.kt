// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// c_2 = one container format's extractor; b() lists the extractors its factory makes.
package com.applovin.exoplayer2.e.h

import com.applovin.exoplayer2.e.h_2

class c_2 : h_2 { companion object { @JvmStatic fun b(): Array<h_2> = arrayOf(c_2()) } }
