// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// d_2 = AudioAttributes.
package com.applovin.exoplayer2.b

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class d_2 : g_2 { companion object { @JvmStatic fun b(bundle: Bundle?) = d_2() } }
