// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// a_2 = one container format's extractor; d() lists the extractors its factory makes.
package com.applovin.exoplayer2.e.j

import com.applovin.exoplayer2.e.h_2

class a_2 : h_2 { companion object { @JvmStatic fun d(): Array<h_2> = arrayOf(a_2()) } }
