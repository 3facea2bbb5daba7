// Stand-ins for ExoPlayer's extractor API, named as the lambda groups (a_2, b_2, c_2, d_2) name it:
// Extractor, two spellings of ExtractorsFactory with their defaults, FLAC stream metadata
// (StreamInfo) and the binary-search seeker's time converter.
package extractor

import android.net.Uri

interface Extractor

interface ExtractorFactory {
    fun createExtractorsArray(): Array<Extractor>
    fun createExtractorsArray(uri: Uri?, responseHeaders: Map<*, *>?): Array<Extractor>
}

interface ExtractorsFactory {
    fun createExtractors_2(): Array<Extractor>
    fun b(uri: Uri?, responseHeaders: Map<*, *>?): Array<Extractor>
}

object ExtractorFactories {
    /** A factory's extractors do not depend on the URI or headers unless it says so. */
    @JvmStatic
    fun create(factory: ExtractorFactory, uri: Uri?, responseHeaders: Map<*, *>?) = factory.createExtractorsArray()
}

object ExtractorsFactoryDefaults {
    @JvmStatic
    fun emptyExtractors(): Array<Extractor> = arrayOf()

    @JvmStatic
    fun createExtractors(factory: ExtractorsFactory, uri: Uri?, responseHeaders: Map<*, *>?) = factory.createExtractors_2()
}

/**
 * ExoPlayer clamps the sample number to the stream's total samples; this stub does not, so 2 s at
 * 44100 Hz gives 88200.
 */
class StreamInfo(private val sampleRate: Int) {
    /** The number of the sample playing at timeUs. */
    fun timeToSample(timeUs: Long): Long = timeUs * sampleRate / 1_000_000L
}

class BinarySearchSeek {
    fun interface TimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
