// Stand-ins for ExoPlayer's MediaCodecUtil pieces as a_2 names them (a codec's limits, the
// selector's score callback and query failure) and the encoder type b_2 names (Codec).
package codec

import com.google.android.exoplayer2.Format

/** A decoder's largest supported picture. */
class CodecDetails(private val maxWidth: Int, private val maxHeight: Int) {
    @Throws(CodecSelector.QueryException::class)
    fun supportsFormat(format: Format?): Boolean =
        format != null && format.width <= maxWidth && format.height <= maxHeight
}

object CodecSelector {
    fun interface ScoreFunction {
        fun getScore(item: Any?): Int
    }

    class QueryException(message: String?) : Exception(message)
}

/** An object encoder (firebase-encoders DataEncoder). */
interface Codec
