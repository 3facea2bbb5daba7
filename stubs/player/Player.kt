// Stand-ins for ExoPlayer player types, named as the lambda groups (a_2, TaskDispatcher) name them:
// MediaDetails = MediaMetadata, MediaFormat = Format, OutputDevice = DeviceInfo, PlayerApi.Listener =
// Player.Listener, PlayerCore = ExoPlayerImpl, and the analytics payloads.
package player

import metadata.MetadataBundle
import text.CueSet
import video.VideoDimensions

class MediaDetails

/** A track's format; -1 marks an unknown side. */
class MediaFormat(@JvmField val width: Int, @JvmField val height: Int)

class OutputDevice

class PlayerApi {
    interface Listener {
        fun onMediaDetailsChanged(details: MediaDetails?)
        fun onDeviceChanged(device: OutputDevice?)
        fun onMetadata(metadata: MetadataBundle?)
        fun onCues(cues: List<*>?)
        fun onCueSet(cues: CueSet?)
        fun onVideoSizeChanged(size: VideoDimensions?)
    }
}

class PlayerCore(@JvmField var metadata: MediaDetails?) {
    /** The player's inner listener; this$0 is its player. */
    class ComponentHandler(@JvmField val `this$0`: PlayerCore)

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

class MediaItemInfo

class PlaybackSettings

class PlayerInfo

class TracksInfo

class PlayerHandle {
    class Commands
}
