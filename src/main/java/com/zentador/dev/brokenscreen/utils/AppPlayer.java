package com.zentador.dev.brokenscreen.utils;

import a4.c_2;
import a4.j_2;

import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import b4.g_2;

import java.util.Objects;

import l5.r_2;
import l5.v_2;

import m5.f0_2;

import app.trust.AppPlayerListener;

import s9.PlayerHolder;

import v9.CrackLogger;

import w3.l1_2;
import w3.l_2;
import w3.m0_2;
import w3.s_2;
import w3.w0_2;

import x4.w_2;
import x4.x_2;

/**
 * Holds one player plus a coarse state. Each load replaces the player, source and state fields.
 */
public final class AppPlayer implements LifecycleObserver {

    public l1_2 player;
    public String source;

    public enum PlayerState {
        READY, PLAYING, STOP, PAUSE, NOT_READY
    }

    public PlayerState state = PlayerState.NOT_READY;
    public boolean loading;

    public interface Listener {
        void onPrepared();
        void onReset();
        void onEnded();
        void onError(w0_2 e);
    }

    public Listener listener;

    public int repeatMode = 2;
    public long position = 0L;
    public PlayerHolder statusListener;

    /**
     * Builds a new player for source on every call. An IllegalArgumentException during setup is
     * caught, which leaves state NOT_READY and loading true.
     */
    public static void load(AppPlayer player, String source, Uri uri, boolean autoplay, int mode) {
        // Bit 4 of the mask means autoplay was left out and defaults to true
        if ((mode & 4) != 0) {
            autoplay = true;
        }

        Objects.requireNonNull(player);
        player.source = source;
        // State and loading are reset before the listener is notified, so onReset already sees
        // NOT_READY.
        player.state = PlayerState.NOT_READY;
        player.loading = true;

        Listener listener = player.listener;
        if (listener != null) {
            listener.onReset();
        }

        Uri uri2;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                uri2 = Uri.parse(source);
            } else {
                Uri parse = Uri.parse(source);
                uri2 = parse;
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
            c_2 drmSessionManagerP = new c_2();

            v_2 loadErrorHandlingPolicy = new v_2();

            m0_2 mediaItem = m0_2.a(uri2);

            Objects.requireNonNull(mediaItem.c);
            Object tag = mediaItem.c.g;

            m0_2.f_2 drmConfiguration = mediaItem.c.c;

            j_2 drmSessionManager;
            // Otherwise one manager is built per distinct configuration and reused while an equal
            // configuration comes back. The lock keeps b and c changing together.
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
                AppPlayerListener eventListener = new AppPlayerListener(player);
                exoPlayer2.c.a();
                exoPlayer2.b.b(eventListener);
            }

            final l1_2 exoPlayer3 = player.player;
            if (exoPlayer3 != null) {
                exoPlayer3.setRepeatMode(player.repeatMode);
            }

            // Without autoplay no media source is attached, so the player has nothing to play.
            if (autoplay) {
                l1_2 exoPlayer4 = player.player;
                if (exoPlayer4 != null) {
                    exoPlayer4.E(mediaSource);
                }
            }

            // Playback always starts paused here. Callers start it through seekAndSetPlaying.
            l1_2 exoPlayer5 = player.player;
            if (exoPlayer5 != null) {
                exoPlayer5.setPlayWhenReady(false);
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Seeks within the current item, then sets playWhenReady. State becomes PLAYING only once
     * loading is cleared. Pausing only turns PLAYING into PAUSE, so NOT_READY, READY and STOP stay
     * as they are.
     */
    public final void seekAndSetPlaying(long position, boolean isPlaying) {
        PlayerState playerState = PlayerState.PLAYING;

        l1_2 seekTarget = player;
        if (seekTarget != null) {
            seekTarget.seekTo(seekTarget.t(), position);
        }

        l1_2 exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.c.a();
            exoPlayer.b.setPlayWhenReady(isPlaying);
        }

        if (isPlaying) {
            if (!loading) {
                state = playerState;
            }
        } else {
            if (state == playerState) {
                state = PlayerState.PAUSE;
            }
        }
    }

    public final void setState(PlayerState state) {
        this.state = state;
    }

    /**
     * Does nothing when no player exists. The call below first turns PLAYING into PAUSE, and STOP
     * then overrides that unless still loading.
     */
    public final void stop() {
        l1_2 player = this.player;
        if (player != null) {
            seekAndSetPlaying(0L, false);
            if (!loading) {
                state = PlayerState.STOP;
            }

            player.setPlayWhenReady(false);
        }
    }
}
