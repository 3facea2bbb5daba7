// Stand-ins for ExoPlayer's analytics types as TaskDispatcher names them: AnalyticsHub =
// AnalyticsCollector (the event times it keeps per event), PlayerAnalyticsListener = AnalyticsListener.
package analytics

import android.util.SparseArray
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.CueGroup
import player.MediaItemInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import player.PlayerInfo
import com.google.android.exoplayer2.Tracks
import video.VideoDimensions

/**
 * Holds only the event-time map, while ExoPlayer's collector also forwards each player event to
 * its listeners.
 */
class AnalyticsHub {
    @JvmField
    val eventTimes = SparseArray<EventTime>()
}

/**
 * Every method is abstract here, while ExoPlayer's AnalyticsListener gives each one an empty
 * default body.
 */
interface PlayerAnalyticsListener {
    fun onEvents(player: Player?, events: com.google.android.exoplayer2.analytics.AnalyticsListener.Events?)
    fun onMediaItemInfo(eventTime: EventTime?, info: MediaItemInfo?)
    fun onPlayerInfo(eventTime: EventTime?, info: PlayerInfo?)
    fun onPlaybackSettings(eventTime: EventTime?, settings: PlaybackParameters?)
    fun onLoadInfo(eventTime: EventTime?, info: MediaLoadData?)
    fun onMetadata(eventTime: EventTime?, metadata: Metadata?)
    fun onTracksInfo(eventTime: EventTime?, tracks: Tracks?)
    fun onItemList(eventTime: EventTime?, items: List<*>?)
    fun onCommands(eventTime: EventTime?, commands: Player.Commands?)
    fun onTextCues(eventTime: EventTime?, cues: CueGroup?)
    fun onVideoDimensions(eventTime: EventTime?, dimensions: VideoDimensions?)
    fun onVideoSizeChanged(eventTime: EventTime?, width: Int, height: Int, rotation: Int, pixelRatio: Float)
}
