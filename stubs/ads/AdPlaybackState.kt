// Stand-in for ExoPlayer's AdPlaybackState as d_2 names it: h = no ads, j = its creator (there is no
// ad state to restore).
package ads

import exoplayer.Bundleable

class AdPlaybackState : Bundleable {
    companion object {
        @JvmField val h = AdPlaybackState()
        /**
         * Ignores the bundle, while ExoPlayer's creator restores the ad groups from it.
         */
        @JvmField val j = Bundleable.Creator { AdPlaybackState() }
    }
}
