// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// g_2 = Bundleable with its Creator; the other classes are bundleable values each with its static
// from-bundle factory (a plain stand-in restores none of their state), an = Player.
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 {
    fun interface a_2 {
        fun fromBundle(bundle: Bundle?): g_2?
    }
}

interface an {
    class a_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = a_2() } }
    class e_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = e_2() } }
    fun interface b_2 { fun b() }
}

class ab_2 : g_2 {
    class e_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = e_2() } }
    companion object { @JvmStatic fun b(bundle: Bundle?) = ab_2() }
}

class ac_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = ac_2() } }

class aj : g_2 { companion object { @JvmStatic fun c(bundle: Bundle?) = aj() } }

class ak(bundle: Bundle?) : g_2

class am

class aq : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = aq() } }

class ax : g_2 { companion object { @JvmStatic fun c(bundle: Bundle?) = ax() } }

class ba_2 : g_2 {
    class a_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = a_2() } }
    class c_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = c_2() } }
    companion object { @JvmStatic fun b(bundle: Bundle?) = ba_2() }
}

class o_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = o_2() } }

class p_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = p_2() } }

class v_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = v_2() } }

class x_2 : g_2 { companion object { @JvmStatic fun c(bundle: Bundle?) = x_2() } }
