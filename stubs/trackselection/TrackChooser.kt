// Stand-in for ExoPlayer's DefaultTrackSelector pieces as TaskDispatcher names them: the viewport
// settings, and the text and video track candidates its factory builds.
package trackselection

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import source.TrackBundle

class TrackChooser {
    /** One track of a group, with its format support. */
    open class Candidate(@JvmField val rendererIndex: Int, @JvmField val group: TrackBundle, @JvmField val trackIndex: Int, @JvmField val formatSupport: Int) {
        fun interface Factory {
            fun create(rendererIndex: Int, group: TrackBundle, formatSupport: IntArray): List<*>
        }
    }

    class TextCandidate(rendererIndex: Int, group: TrackBundle, trackIndex: Int, @JvmField val settings: DefaultTrackSelector.Parameters, formatSupport: Int, @JvmField val language: String?) :
        Candidate(rendererIndex, group, trackIndex, formatSupport)

    class VideoCandidate(
        rendererIndex: Int, group: TrackBundle, trackIndex: Int, @JvmField val settings: DefaultTrackSelector.Parameters, formatSupport: Int,
        @JvmField val mixedSupport: Int, @JvmField val withinViewport: Boolean,
    ) : Candidate(rendererIndex, group, trackIndex, formatSupport)
}
