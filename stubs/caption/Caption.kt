// Stand-in for ExoPlayer's TrackGroup as b_2 names it: a labelled group of formats (media.Metadata).
package caption

import media.Bundleable
import media.Metadata

class Caption(@JvmField val id: String, @JvmField val formats: Array<Metadata>) : Bundleable
