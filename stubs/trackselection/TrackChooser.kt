// Stand-in for ExoPlayer's DefaultTrackSelector pieces as TaskDispatcher names them: the viewport
// settings, the format value ordering, and the text and video track candidates its factory builds.
package trackselection

import collect.ValueOrdering
import source.TrackBundle

class TrackChooser {
    class Settings(@JvmField val viewportWidth: Int, @JvmField val viewportHeight: Int, @JvmField val viewportOrientationMayChange: Boolean)

    /** One track of a group, with its format support. */
    open class Candidate(@JvmField val rendererIndex: Int, @JvmField val group: TrackBundle, @JvmField val trackIndex: Int, @JvmField val formatSupport: Int) {
        fun interface Factory {
            fun create(rendererIndex: Int, group: TrackBundle, formatSupport: IntArray): List<*>
        }
    }

    class TextCandidate(rendererIndex: Int, group: TrackBundle, trackIndex: Int, @JvmField val settings: Settings, formatSupport: Int, @JvmField val language: String?) :
        Candidate(rendererIndex, group, trackIndex, formatSupport)

    class VideoCandidate(
        rendererIndex: Int, group: TrackBundle, trackIndex: Int, @JvmField val settings: Settings, formatSupport: Int,
        @JvmField val mixedSupport: Int, @JvmField val withinViewport: Boolean,
    ) : Candidate(rendererIndex, group, trackIndex, formatSupport)

    companion object {
        /** Format values (sizes, bitrates) in natural order. */
        @JvmField
        val FORMAT_ORDERING = ValueOrdering<Int>(naturalOrder())
    }
}
