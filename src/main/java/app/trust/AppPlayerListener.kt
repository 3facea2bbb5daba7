/*
 * Turns ExoPlayer callbacks into the AppPlayer's own state and listener calls. The loading flag
 * decides whether a READY event finishes a load, so later READY events, such as the one after
 * rebuffering, do not call onPrepared again.
 */
package app.trust

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.zentador.dev.brokenscreen.utils.AppPlayer

/**
 * ExoPlayer listener of one AppPlayer load: the first READY ends the load (state READY, then
 * onPrepared); ENDED and errors go to the AppPlayer's listener.
 */
class AppPlayerListener(private val player: AppPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY && player.loading) {
            player.loading = false
            player.state = AppPlayer.PlayerState.READY
            player.listener?.onPrepared()
        } else if (playbackState == Player.STATE_ENDED) {
            player.listener?.onEnded()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Because loading is cleared here, a READY that follows the error does not report
        // onPrepared.
        player.loading = false
        player.listener?.onError(error)
    }
}
