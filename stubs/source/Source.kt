// Stand-ins for ExoPlayer's source types as TaskDispatcher names them: TrackBundle = TrackGroup (its
// formats).
package source

import com.google.android.exoplayer2.Format

class TrackBundle(@JvmField val formats: Array<Format>) {
    @JvmField
    val length = formats.size
}
