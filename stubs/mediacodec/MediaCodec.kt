// Stand-ins for ExoPlayer's MediaCodecInfo (a = the codec's name) and MediaCodecUtil
// (ScoreProvider = its codec score callback) as d_2 names them.
package mediacodec

/**
 * ExoPlayer's MediaCodecInfo also carries MIME types and capabilities; this holds one string only.
 */
class MediaCodecInfo(@JvmField val a: String)

object MediaCodecUtil {
    fun interface ScoreProvider {
        fun getScore(value: Any?): Int
    }
}
