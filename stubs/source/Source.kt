// Stand-ins for ExoPlayer's source types as TaskDispatcher names them: TrackBundle = TrackGroup (its
// formats), LoadInfo = MediaLoadData.
package source

import player.MediaFormat

class TrackBundle(@JvmField val formats: Array<MediaFormat>) {
    @JvmField
    val length = formats.size
}

class LoadInfo
