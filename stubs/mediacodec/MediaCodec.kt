// Stand-ins for ExoPlayer's MediaCodecInfo (a = the codec's name) and MediaCodecUtil (a = the codec
// profile/level field pattern, ScoreProvider = its codec score callback) as d_2 names them.
package mediacodec

import java.util.regex.Pattern

class MediaCodecInfo(@JvmField val a: String)

object MediaCodecUtil {
    /** One profile or level field of a codec string: an optional letter, then digits. */
    @JvmField
    val a: Pattern = Pattern.compile("^\\D?(\\d+)$")

    fun interface ScoreProvider {
        fun getScore(value: Any?): Int
    }
}
