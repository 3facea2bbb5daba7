// Stand-in for ExoPlayer's ColorInfo as b_2 names it (Rating): colour space, range and transfer,
// and the HDR static info; b_2 (instance z, tag 19) is its creator. Keys are field indices in base 36.
package rating

import androidx.constraintlayout.core.state.b_2
import media.Bundleable

class Rating(@JvmField val colorSpace: Int, @JvmField val colorRange: Int, @JvmField val colorTransfer: Int, @JvmField val hdrStaticInfo: ByteArray?) :
    Bundleable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val creator: Bundleable.Creator<Rating> = b_2.z as Bundleable.Creator<Rating>

        @JvmStatic
        fun field(index: Int): String = Integer.toString(index, 36)
    }
}
