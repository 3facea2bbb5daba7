// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// Container formats' extractors; each static lists what its factory makes.
package com.applovin.exoplayer2.e.i

import com.applovin.exoplayer2.e.h_2

class a_2 : h_2 { companion object { @JvmStatic fun b(): Array<h_2> = arrayOf(a_2()) } }

class c_2 : h_2 { companion object { @JvmStatic fun b(): Array<h_2> = arrayOf(c_2()) } }

class e_2 : h_2 { companion object { @JvmStatic fun b(): Array<h_2> = arrayOf(e_2()) } }

class ac_2 : h_2 { companion object { @JvmStatic fun e(): Array<h_2> = arrayOf(ac_2()) } }

class w_2 : h_2 { companion object { @JvmStatic fun b(): Array<h_2> = arrayOf(w_2()) } }
