// Stand-ins for ExoPlayer player types, named as the lambda groups (a_2, TaskDispatcher) name them:
// PlayerApi.Listener = Player.Listener, PlayerCore = ExoPlayerImpl, and the analytics payloads.
package player

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import video.VideoDimensions

class PlayerApi {
    /**
     * Six abstract callbacks; ExoPlayer's Player.Listener has many more, each with an empty
     * default.
     */
    interface Listener {
        fun onMediaDetailsChanged(details: MediaMetadata?)
        fun onDeviceChanged(device: DeviceInfo?)
        fun onMetadata(metadata: Metadata?)
        fun onCues(cues: List<*>?)
        fun onCueSet(cues: CueGroup?)
        fun onVideoSizeChanged(size: VideoDimensions?)
    }
}

class PlayerCore(@JvmField var metadata: MediaMetadata?) {
    /** The player's inner listener; this$0 is its player. */
    class ComponentHandler(@JvmField val `this$0`: PlayerCore)
}

class MediaItemInfo

class PlayerInfo
