/*
 * A Kotlin Function1 written in Java and built with the service and its player wrapper. A true
 * status always pauses. A false status resumes only when the current CrackService.detail has a
 * sound and the wrapped ExoPlayer exists and is stopped. The detail is read from a static field,
 * so the result follows whatever item the service holds at call time.
 */
package com.zentador.dev.brokenscreen.service;

import com.google.android.exoplayer2.Player;

import com.zentador.dev.brokenscreen.utils.AppPlayer;

import model.CategoryItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

/**
 * Callback taking a Boolean status: true pauses the service's player, and false may resume it. The
 * argument must be a non-null Boolean, because a null fails when it is unboxed.
 */
public final class PlayerStatusAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CrackService service;

    public final AppPlayer player;

    @Override
    public Unit invoke(Boolean status) {
        if (status) {
            service.pausePlayer();
        } else {
            // Only items with a sound resume playback: both fire types, or a bug that has a sound set
            boolean hasSound;
            CategoryItem current = CrackService.detail;
            // Worked cases: type FIRE1 or FIRE2 gives true even without a sound. BUG with a sound
            // of "  " gives false, because isBlank is true. A null detail fails every check and
            // gives false.
            if ("FIRE1".equals(current == null ? null : current.getType())) {
                hasSound = true;
            } else {
                current = CrackService.detail;
                if ("FIRE2".equals(current == null ? null : current.getType())) {
                    hasSound = true;
                } else {
                    current = CrackService.detail;
                    if ("BUG".equals(current == null ? null : current.getType())) {
                        current = CrackService.detail;
                        String sound;
                        hasSound = current != null && (sound = current.getSound()) != null && !StringsKt.isBlank(sound);
                    } else {
                        hasSound = false;
                    }
                }
            }
            // Items without a sound leave the player as it is when the status turns false.
            if (hasSound) {
                Player mediaPlayer = this.player.player;
                // Resume only when a player exists and is not already playing, so a repeated false
                // status calls resumePlayer only while it is stopped.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    service.resumePlayer();
                }
            }
        }
        // Kotlin callers expect a value from invoke, so Unit is returned on every path.
        return Unit.INSTANCE;
    }

    public PlayerStatusAction(CrackService service, AppPlayer appPlayer) {
        // Passes arity 1 to Lambda, which matches the single Boolean parameter.
        super(1);
        this.service = service;
        this.player = appPlayer;
    }
}
