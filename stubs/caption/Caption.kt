// Stand-in for ExoPlayer's TrackGroup as b_2 names it: a labelled group of formats (media.Metadata);
// b_2 (instance F, tag 25) is its creator.
package caption

import androidx.constraintlayout.core.state.b_2
import media.Bundleable
import media.Metadata

class Caption(@JvmField val id: String, @JvmField val formats: Array<Metadata>) : Bundleable {
    companion object {
        @JvmField
        val creator: Bundleable.Creator<Caption> = b_2.F as Bundleable.Creator<Caption>
    }
}
