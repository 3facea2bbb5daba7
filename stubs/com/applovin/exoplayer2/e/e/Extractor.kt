// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// d_2 = one container format's extractor; i() lists the extractors its factory makes.
package com.applovin.exoplayer2.e.e

import com.applovin.exoplayer2.e.h_2

class d_2 : h_2 { companion object { @JvmStatic fun i(): Array<h_2> = arrayOf(d_2()) } }
