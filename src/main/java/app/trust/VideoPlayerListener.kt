/*
 * Maps ExoPlayer events onto a VideoAppPlayer's state and ticker. The loading flag makes sure only
 * the first READY after a load sets PLAYING, so rebuffering does not overwrite a state that was
 * set since then.
 */
package app.trust

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.zentador.dev.brokenscreen.utils.VideoAppPlayer

/**
 * ExoPlayer listener of one VideoAppPlayer load: the first READY ends the load (PLAYING, as the
 * video starts at once); ENDED or an error stops it and its ticker.
 */
class VideoPlayerListener(private val player: VideoAppPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY && player.loading) {
            player.loading = false
            player.state = VideoAppPlayer.PlayerState.PLAYING
        } else if (playbackState == Player.STATE_ENDED) {
            player.state = VideoAppPlayer.PlayerState.STOP
            // Stops the ticker once playback has ended; a null ticker is skipped.
            player.ticker?.cancel()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        player.loading = false
        player.state = VideoAppPlayer.PlayerState.NOT_READY
        player.ticker?.cancel()
    }
}
