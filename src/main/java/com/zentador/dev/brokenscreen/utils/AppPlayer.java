/*
 * Wraps an ExoPlayer that plays one progressive media source per load, with a coarse state the app
 * can read. The static load builds a new player for the given source string, adds the listener,
 * repeat mode and volume, prepares it and leaves it paused. seekAndSetPlaying then seeks and
 * starts or pauses playback, and stop rewinds to zero and pauses. The state and loading fields are
 * shared across these calls: load sets NOT_READY and loading, reset clears loading, and while
 * loading is true neither seekAndSetPlaying nor stop changes the state.
 */
package com.zentador.dev.brokenscreen.utils;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.Objects;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.util.Util;

import app.trust.AppPlayerListener;

import playback.PlayerHolder;

import logging.CrackLogger;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class AppPlayer implements LifecycleObserver {

    /**
     * Null until load builds one; the methods that drive playback check it for null before each
     * use.
     */
    public ExoPlayer player;
    /**
     * The string last passed to load; load parses it into the media URI.
     */
    public String source;

    public enum PlayerState {
        READY, PLAYING, STOP, PAUSE, NOT_READY
    }

    /**
     * load puts it back to NOT_READY; PLAYING, PAUSE and STOP are set here only while loading is
     * false, and setState can set any value.
     */
    public PlayerState state = PlayerState.NOT_READY;
    /**
     * True from load until reset clears it; while true, play, pause and stop move the player but
     * leave state unchanged.
     */
    public boolean loading;

    /**
     * In the shown code only onReset is called, by load and by reset.
     */
    public interface Listener {
        void onPrepared();
        void onReset();
        void onEnded();
        void onError(PlaybackException e);
    }

    public Listener listener;

    /**
     * Copied onto each new player inside load, so a change takes effect on the next load;
     * REPEAT_MODE_ALL loops the single source.
     */
    public int repeatMode = Player.REPEAT_MODE_ALL;
    public long position = 0L;
    public PlayerHolder statusListener;

    /**
     * mode is a bit mask: mode 5 (binary 101) has the 4 bit set and forces autoplay true, while
     * mode 3 (binary 011) keeps the argument as passed.
     */
    public static void load(AppPlayer player, String source, Uri uri, boolean autoplay, int mode) {
        // Bit 4 of the mask means autoplay was left out and defaults to true
        if ((mode & 4) != 0) {
            autoplay = true;
        }

        // A null wrapper throws NullPointerException before any field is touched.
        Objects.requireNonNull(player);
        player.source = source;
        player.state = PlayerState.NOT_READY;
        player.loading = true;

        // The listener hears of the reset before the new player exists, so it is told even if the
        // steps below then fail.
        Listener listener = player.listener;
        if (listener != null) {
            listener.onReset();
        }

        Uri uri2;
        // An IllegalArgumentException anywhere below is swallowed, leaving state NOT_READY and
        // loading true, with the field holding whichever player was last assigned.
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                uri2 = Uri.parse(source);
            } else {
                Uri parse = Uri.parse(source);
                uri2 = parse;
            }

            // Both builders take the Application context returned by CrackLogger.getApplication.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(CrackLogger.getApplication());
            ExoPlayer.Builder builder = new ExoPlayer.Builder(CrackLogger.getApplication(), renderersFactory);

            // Every load replaces the field with a newly built player.
            player.player = builder.build();

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(CrackLogger.getApplication(),
                    Util.getUserAgent(CrackLogger.getApplication(), "AppPlayer"));

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Each media period gets its own BundledExtractorsAdapter over the shared
            // DefaultExtractorsFactory, which detects the container format from the stream.
            ProgressiveMediaExtractor.Factory factory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
            DefaultDrmSessionManagerProvider drmSessionManagerP = new DefaultDrmSessionManagerProvider();

            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

            MediaItem mediaItem = MediaItem.fromUri(uri2);

            // MediaItem.fromUri sets localConfiguration, so this check guards the field reads
            // below.
            Objects.requireNonNull(mediaItem.localConfiguration);
            Object tag = mediaItem.localConfiguration.tag;

            MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;

            // A plain URI item from fromUri carries no DrmConfiguration, so such items take
            // DRM_UNSUPPORTED.
            DrmSessionManager drmSessionManager;
            // Otherwise one manager is built per distinct configuration and reused while an equal
            // configuration comes back (the provider keeps the last one).
            if (drmConfiguration == null || Util.SDK_INT < 18) {
                drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                drmSessionManager = drmSessionManagerP.get(mediaItem);
            }

            // The lambda ignores its item argument and always returns the manager chosen above;
            // the loading check interval is the library default.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, factory,
                    item -> drmSessionManager, loadErrorHandlingPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem);

            final ExoPlayer exoPlayer1 = player.player;
            if (exoPlayer1 != null) {
                exoPlayer1.setVolume(1f);
            }

            final ExoPlayer exoPlayer2 = player.player;
            if (exoPlayer2 != null) {
                // The listener gets this wrapper and is registered before prepare, so it sees
                // events from the start of this load.
                AppPlayerListener eventListener = new AppPlayerListener(player);
                exoPlayer2.addListener(eventListener);
            }

            final ExoPlayer exoPlayer3 = player.player;
            if (exoPlayer3 != null) {
                exoPlayer3.setRepeatMode(player.repeatMode);
            }

            // The media source is attached and prepared with or without autoplay, so a later play
            // request has something to play.
            ExoPlayer exoPlayer4 = player.player;
            if (exoPlayer4 != null) {
                exoPlayer4.setMediaSource(mediaSource);
                exoPlayer4.prepare();
            }

            ExoPlayer exoPlayer5 = player.player;
            if (exoPlayer5 != null) {
                // Playback stays paused after prepare here and starts only when seekAndSetPlaying
                // is called with isPlaying true.
                exoPlayer5.setPlayWhenReady(false);
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Seeks within the current item, then sets playWhenReady. State becomes PLAYING only when
     * playing and not loading. When pausing, only PLAYING turns into PAUSE, so from STOP with
     * isPlaying false the state stays STOP. The position argument shadows the field, which this
     * method does not write.
     */
    public final void seekAndSetPlaying(long position, boolean isPlaying) {
        PlayerState playerState = PlayerState.PLAYING;

        ExoPlayer seekTarget = player;
        if (seekTarget != null) {
            seekTarget.seekTo(seekTarget.getCurrentMediaItemIndex(), position);
        }

        ExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(isPlaying);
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

    public ExoPlayer getExoPlayer() { return player; }

    public void setExoPlayer(ExoPlayer exoPlayer) { player = exoPlayer; }

    /** Ends the current load: the wrapper no longer waits for the player, and the listener hears of it. */
    public final void reset() {
        loading = false;
        if (listener != null) listener.onReset();
    }

    /**
     * Does nothing without a player. Otherwise it rewinds to 0 and pauses through
     * seekAndSetPlaying, which may turn PLAYING into PAUSE, then overwrites that with STOP unless
     * a load is in progress.
     */
    public final void stop() {
        ExoPlayer player = this.player;
        if (player != null) {
            seekAndSetPlaying(0L, false);
            if (!loading) {
                state = PlayerState.STOP;
            }

            player.setPlayWhenReady(false);
        }
    }
}
