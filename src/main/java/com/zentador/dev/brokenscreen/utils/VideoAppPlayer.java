package com.zentador.dev.brokenscreen.utils;

import a4.j_2;

import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import b4.g_2;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import l5.r_2;
import l5.v_2;

import m5.f0_2;

import app.trust.VideoPlayerListener;

import s9.PlaybackTicker;

import v9.CrackLogger;

import w3.l1_2;
import w3.l_2;
import w3.m0_2;
import w3.s_2;

import x4.w_2;
import x4.x_2;

/**
 * Video counterpart of AppPlayer. It also binds a PlayerView and runs a ticker while playing.
 */
public final class VideoAppPlayer implements LifecycleObserver {

    public l1_2 player;
    public PlayerView playerView;
    public PlaybackTicker ticker;

    public enum PlayerState {
        READY, PLAYING, STOP, PAUSE, NOT_READY
    }

    public PlayerState state = PlayerState.NOT_READY;

    public int repeatMode = 2;
    public long position = 0L;
    public boolean loading;

    /**
     * Unlike AppPlayer, the source string is not stored. Any IllegalArgumentException during setup
     * leaves state NOT_READY and loading true.
     */
    public static void load(VideoAppPlayer player, String source, Uri uri2, boolean autoplay, int mode) {
        // Bit 4 of the mask means autoplay was left out and defaults to true
        if ((mode & 4) != 0) {
            autoplay = true;
        }

        Objects.requireNonNull(player);
        player.state = PlayerState.NOT_READY;
        player.loading = true;

        Uri uri;

        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                // From API 29 the given uri wins and source is parsed only when uri2 is null.
                // Below 29 source is always parsed.
                uri = uri2 != null ? uri2 : Uri.parse(source);
            } else {
                Uri parse = Uri.parse(source);
                uri = parse;
            }

            l_2 renderersFactory = new l_2(CrackLogger.getApplication());
            s_2 builder = new s_2(CrackLogger.getApplication(), renderersFactory);

            m5.a_2.e(!builder.r);
            builder.r = true;

            player.player = new l1_2(builder);

            r_2 dataSourceFactory = new r_2(CrackLogger.getApplication(),
                    f0_2.y(CrackLogger.getApplication(), "AppPlayer"));

            g_2 extractorsFactory = new g_2();
            x_2 factory = new x_2(extractorsFactory);
            a4.c_2 drmSessionManagerP = new a4.c_2();

            v_2 loadErrorHandlingPolicy = new v_2();

            m0_2 mediaItem = m0_2.a(uri);

            Objects.requireNonNull(mediaItem.c);
            Object tag = mediaItem.c.g;

            Objects.requireNonNull(mediaItem.c);
            m0_2.f_2 drmConfiguration = mediaItem.c.c;

            j_2 drmSessionManager;
            if (drmConfiguration == null || f0_2.a < 18) {
                drmSessionManager = j_2.a;
            } else {
                synchronized (drmSessionManagerP.a) {
                    if (!f0_2.a(drmConfiguration, drmSessionManagerP.b)) {
                        drmSessionManagerP.b = drmConfiguration;
                        drmSessionManagerP.c = drmSessionManagerP.a(drmConfiguration);
                    }

                    drmSessionManager = drmSessionManagerP.c;
                    Objects.requireNonNull(drmSessionManager);
                }
            }

            w_2 mediaSource = new w_2(mediaItem, dataSourceFactory, factory, drmSessionManager,
                    loadErrorHandlingPolicy, 1048576, null);

            final l1_2 exoPlayer1 = player.player;
            if (exoPlayer1 != null) {
                exoPlayer1.G(1f);
            }

            final l1_2 exoPlayer2 = player.player;
            if (exoPlayer2 != null) {
                VideoPlayerListener eventListener = new VideoPlayerListener(player);
                exoPlayer2.c.a();
                exoPlayer2.b.b(eventListener);
            }

            final l1_2 exoPlayer3 = player.player;
            if (exoPlayer3 != null) {
                exoPlayer3.setRepeatMode(player.repeatMode);
            }

            // The view is bound before the media source is attached, so it shows this player from
            // the start.
            PlayerView playerView = player.playerView;
            if (playerView != null) {
                playerView.setPlayer(player.player);
            }

            if (autoplay) {
                l1_2 exoPlayer4 = player.player;
                if (exoPlayer4 != null) {
                    exoPlayer4.E(mediaSource);
                }
            }

            // Unlike AppPlayer, playback starts as soon as the player is ready, with no call to
            // seekAndSetPlaying.
            l1_2 exoPlayer5 = player.player;
            if (exoPlayer5 != null) {
                exoPlayer5.setPlayWhenReady(true);
            }
        } catch (IllegalArgumentException ignored) {

        }

    }

    /**
     * Same state rules as AppPlayer.seekAndSetPlaying.
     */
    public final void seekAndSetPlaying(long position, boolean isPlaying) {
        PlayerState playerState = PlayerState.PLAYING;

        l1_2 seekTarget = this.player;
        if (seekTarget != null) {
            seekTarget.seekTo(seekTarget.t(), position);
        }

        l1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.c.a();
            exoPlayer.b.setPlayWhenReady(isPlaying);
        }

        if (isPlaying) {
            if (!loading) {
                this.state = playerState;
            }
            // The ticker starts on every play request, even while still loading. A pause does not
            // stop it; only stop() cancels it.
            PlaybackTicker ticker = this.ticker;
            if (ticker != null) {
                ticker.start();
            }
        } else if (this.state == playerState) {
            this.state = PlayerState.PAUSE;
        }

    }

    public final void setState(PlayerState state) {
        this.state = state;
    }

    /**
     * Does nothing when no player exists. Any exception from cancelling the ticker is swallowed,
     * so stop always finishes.
     */
    public final void stop() {
        l1_2 player = this.player;
        if (player != null) {
            seekAndSetPlaying(0L, false);
            if (!this.loading) {
                this.state = PlayerState.STOP;
            }

            player.setPlayWhenReady(false);

            PlaybackTicker ticker = this.ticker;
            if (ticker != null) {
                try {
                    ticker.cancel();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
