// Stand-ins for ExoPlayer's TrackGroup (g its creator; there is no group state to restore here) and
// TrackGroupArray (e the empty one) as d_2 names them.
package source

import exoplayer.Bundleable

class TrackGroup : Bundleable {
    companion object {
        /**
         * Ignores the bundle; ExoPlayer's creator restores the group's formats and id.
         */
        @JvmField val g = Bundleable.Creator { TrackGroup() }
    }
}

class TrackGroupArray(vararg groups: TrackGroup) : Bundleable {
    @JvmField val groups: Array<out TrackGroup> = groups

    companion object {
        @JvmField val e = TrackGroupArray()
    }
}
