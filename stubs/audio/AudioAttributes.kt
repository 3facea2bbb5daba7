// Stand-in for ExoPlayer's AudioAttributes as c_2 names it (bundleable; keys are field indices in
// base 36).
package audio

import exoplayer.Bundleable

class AudioAttributes(
    @JvmField val contentType: Int, @JvmField val flags: Int, @JvmField val usage: Int, @JvmField val capturePolicy: Int,
    @JvmField val spatializationBehavior: Int, extra: Any?,
) : Bundleable {
    companion object {
        @JvmStatic fun b(index: Int): String = Integer.toString(index, 36)
    }
}
