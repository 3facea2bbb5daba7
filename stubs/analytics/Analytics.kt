// Stand-ins for ExoPlayer's analytics types as TaskDispatcher names them: AnalyticsHub =
// AnalyticsCollector (the event times it keeps per event), PlayerAnalyticsListener = AnalyticsListener
// with EventContext = EventTime and EventBatch = Events.
package analytics

import android.util.SparseArray
import common.Flags
import metadata.MetadataBundle
import player.MediaItemInfo
import player.PlaybackSettings
import player.PlayerHandle
import player.PlayerInfo
import player.TracksInfo
import source.LoadInfo
import text.TextCues
import video.VideoDimensions

class AnalyticsHub {
    @JvmField
    val eventTimes = SparseArray<PlayerAnalyticsListener.EventContext>()
}

interface PlayerAnalyticsListener {
    class EventContext

    /** The events that happened (flags) with the time of each. */
    class EventBatch(@JvmField val flags: Flags?, @JvmField val eventTimes: SparseArray<EventContext>)

    fun onEvents(player: PlayerHandle?, events: EventBatch?)
    fun onMediaItemInfo(eventTime: EventContext?, info: MediaItemInfo?)
    fun onPlayerInfo(eventTime: EventContext?, info: PlayerInfo?)
    fun onPlaybackSettings(eventTime: EventContext?, settings: PlaybackSettings?)
    fun onLoadInfo(eventTime: EventContext?, info: LoadInfo?)
    fun onMetadata(eventTime: EventContext?, metadata: MetadataBundle?)
    fun onTracksInfo(eventTime: EventContext?, tracks: TracksInfo?)
    fun onItemList(eventTime: EventContext?, items: List<*>?)
    fun onCommands(eventTime: EventContext?, commands: PlayerHandle.Commands?)
    fun onTextCues(eventTime: EventContext?, cues: TextCues?)
    fun onVideoDimensions(eventTime: EventContext?, dimensions: VideoDimensions?)
    fun onVideoSizeChanged(eventTime: EventContext?, width: Int, height: Int, rotation: Int, pixelRatio: Float)
}
