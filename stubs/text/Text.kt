// Stand-ins for ExoPlayer's text types, named as the lambda groups (a_2, b_2, TaskDispatcher) name
// them: Cue (bundleable; its fields under base-36 keys).
package text

import android.graphics.Bitmap
import android.text.Layout
import media.Bundleable

/**
 * Accepts any text and bitmap pair; ExoPlayer's Cue requires exactly one of the two.
 */
class Cue(
    @JvmField val text: CharSequence?, @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?, @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float, @JvmField val lineType: Int, @JvmField val lineAnchor: Int,
    @JvmField val position: Float, @JvmField val positionAnchor: Int, @JvmField val textSizeType: Int,
    @JvmField val textSize: Float, @JvmField val size: Float, @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean, @JvmField val windowColor: Int, @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float, extra: Any?,
) : Bundleable {
    companion object {
        @JvmStatic
        fun field(index: Int): String = Integer.toString(index, 36)
    }
}
