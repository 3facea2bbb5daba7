/*
 * Drives an ExoPlayer for video with the same load, seek and stop flow as AppPlayer, but load also
 * points playerView at the new player and sets playWhenReady from the autoplay flag.
 * seekAndSetPlaying starts the PlaybackTicker on every play request and stop cancels it, so the
 * ticker runs from a play request until a stop. There is no Listener or source field, and nothing
 * in this class clears loading once load sets it.
 */
package com.zentador.dev.brokenscreen.utils;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

import app.trust.VideoPlayerListener;

import playback.PlaybackTicker;

import logging.CrackLogger;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class VideoAppPlayer implements LifecycleObserver {

    public ExoPlayer player;
    /**
     * Optional; if set before load, the new player is attached to it during load, while a view set
     * later is not attached by this class.
     */
    public PlayerView playerView;
    /**
     * Started by each seekAndSetPlaying with isPlaying true and cancelled by stop; a plain pause
     * does not cancel it.
     */
    public PlaybackTicker ticker;

    public enum PlayerState {
        READY, PLAYING, STOP, PAUSE, NOT_READY
    }

    public PlayerState state = PlayerState.NOT_READY;

    public int repeatMode = Player.REPEAT_MODE_ALL;
    public long position = 0L;
    /**
     * Set by load and never cleared in this class; while true, play and stop requests leave state
     * unchanged.
     */
    public boolean loading;

    /**
     * The uri argument is used only on API 29 and above, and only when non-null. In every other
     * case the source string is parsed, so on API 30 with a null uri the source string is what
     * plays.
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

        // An IllegalArgumentException below is swallowed, leaving state NOT_READY and loading
        // true.
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                uri = uri2 != null ? uri2 : Uri.parse(source);
            } else {
                Uri parse = Uri.parse(source);
                uri = parse;
            }

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(CrackLogger.getApplication());
            ExoPlayer.Builder builder = new ExoPlayer.Builder(CrackLogger.getApplication(), renderersFactory);


            // Every load replaces the field with a newly built player.
            player.player = builder.build();

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(CrackLogger.getApplication(),
                    Util.getUserAgent(CrackLogger.getApplication(), "AppPlayer"));

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaExtractor.Factory factory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
            DefaultDrmSessionManagerProvider drmSessionManagerP = new DefaultDrmSessionManagerProvider();

            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

            MediaItem mediaItem = MediaItem.fromUri(uri);

            Objects.requireNonNull(mediaItem.localConfiguration);
            Object tag = mediaItem.localConfiguration.tag;

            Objects.requireNonNull(mediaItem.localConfiguration);
            MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;

            DrmSessionManager drmSessionManager;
            // A plain URI item carries no DrmConfiguration, so it takes DRM_UNSUPPORTED.
            if (drmConfiguration == null || Util.SDK_INT < 18) {
                drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                drmSessionManager = drmSessionManagerP.get(mediaItem);
            }

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, factory,
                    item -> drmSessionManager, loadErrorHandlingPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem);

            final ExoPlayer exoPlayer1 = player.player;
            if (exoPlayer1 != null) {
                exoPlayer1.setVolume(1f);
            }

            final ExoPlayer exoPlayer2 = player.player;
            if (exoPlayer2 != null) {
                VideoPlayerListener eventListener = new VideoPlayerListener(player);
                exoPlayer2.addListener(eventListener);
            }

            final ExoPlayer exoPlayer3 = player.player;
            if (exoPlayer3 != null) {
                exoPlayer3.setRepeatMode(player.repeatMode);
            }

            // The view is pointed at the new player before the source is prepared, so it shows
            // this load's output.
            PlayerView playerView = player.playerView;
            if (playerView != null) {
                playerView.setPlayer(player.player);
            }

            ExoPlayer exoPlayer4 = player.player;
            if (exoPlayer4 != null) {
                exoPlayer4.setMediaSource(mediaSource);
                exoPlayer4.prepare();
            }

            // Unlike AppPlayer, with autoplay playback starts as soon as the player is ready, with
            // no call to seekAndSetPlaying; without it, seekAndSetPlaying starts it later.
            ExoPlayer exoPlayer5 = player.player;
            if (exoPlayer5 != null) {
                exoPlayer5.setPlayWhenReady(autoplay);
            }
        } catch (IllegalArgumentException ignored) {

        }

    }

    /**
     * Same seek and state rules as in AppPlayer. The ticker starts on every play request, even
     * while loading keeps the state at NOT_READY. Pausing only turns PLAYING into PAUSE.
     */
    public final void seekAndSetPlaying(long position, boolean isPlaying) {
        PlayerState playerState = PlayerState.PLAYING;

        ExoPlayer seekTarget = this.player;
        if (seekTarget != null) {
            seekTarget.seekTo(seekTarget.getCurrentMediaItemIndex(), position);
        }

        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(isPlaying);
        }

        if (isPlaying) {
            if (!loading) {
                this.state = playerState;
            }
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
     * Does nothing without a player. Otherwise it rewinds and pauses, sets STOP unless loading,
     * and cancels the ticker last. Any exception from cancel is ignored, so it never reaches the
     * caller.
     */
    public final void stop() {
        ExoPlayer player = this.player;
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
