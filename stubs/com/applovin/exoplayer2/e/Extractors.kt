// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// h_2 = Extractor, l_2 = ExtractorsFactory, b0_2 = its defaults, a_2.d_2 = the binary-search seeker's
// time converter, p_2 = FLAC stream metadata (time to sample number).
package com.applovin.exoplayer2.e

import android.net.Uri

interface h_2

interface l_2 {
    fun createExtractors(): Array<h_2>
    fun a(uri: Uri?, responseHeaders: Map<*, *>?): Array<h_2>
}

class b0_2 {
    companion object {
        /** A factory's extractors do not depend on the URI or headers unless it says so. */
        @JvmStatic fun a(factory: l_2, uri: Uri?, responseHeaders: Map<*, *>?): Array<h_2> = factory.createExtractors()

        @JvmStatic fun b(): Array<h_2> = arrayOf()
    }
}

class a_2 {
    fun interface d_2 {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}

class p_2(private val sampleRate: Int) {
    /**
     * Does not clamp, while ExoPlayer's FLAC metadata keeps the result in 0 to totalSamples minus
     * 1; for example, 1 s at 44100 Hz gives 44100.
     */
    fun a(timeUs: Long): Long = timeUs * sampleRate / 1_000_000L
}
