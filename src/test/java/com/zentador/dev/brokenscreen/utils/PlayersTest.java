/*
 * Loads a local file URI into each player wrapper and checks the underlying ExoPlayer state,
 * releasing each player once its checks pass.
 */
package com.zentador.dev.brokenscreen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both players, loaded without autoplay, hold their source ready for a later play request. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private static final String SOURCE = "file:///sdcard/effect.wav";

    @Test
    public void loadingWithoutAutoplayAttachesTheSourceAndWaitsToPlay() {
        AppPlayer appPlayer = new AppPlayer();
        AppPlayer.load(appPlayer, SOURCE, null, false, 0);
        assertPrepared(appPlayer.player);

        VideoAppPlayer videoPlayer = new VideoAppPlayer();
        VideoAppPlayer.load(videoPlayer, SOURCE, null, false, 0);
        assertPrepared(videoPlayer.player);
    }

    private static void assertPrepared(ExoPlayer player) {
        assertEquals(1, player.getMediaItemCount());
        // Leaving STATE_IDLE shows the player was prepared, not just handed the media item.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        // playWhenReady false means playback will not start by itself once the source is ready.
        assertFalse(player.getPlayWhenReady());
        // Reached only when all three checks pass, so a failed check leaves that player
        // unreleased.
        player.release();
    }
}
