// Stand-ins for ExoPlayer classes as c_2 and d_2 name them (real simple names in an invented package,
// obfuscated members): Bundleable with its Creator (fromBundle_2), MediaItem with its live, clipping
// and request parts, MediaMetadata (Builder fields a..E), the ratings, Player.EventListener and
// Player.PositionInfo, Timeline.Window and Timeline.Period. Bundle keys are field indices in base 36.
// Creators whose bodies are in c_2/d_2 point at those instances; the others restore a value with no
// state of its own.
package exoplayer

import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.core.state.c_2
import androidx.constraintlayout.core.state.d_2
import ads.AdPlaybackState

private fun key(index: Int): String = Integer.toString(index, 36)

@Suppress("UNCHECKED_CAST")
private fun <T : Bundleable> creator(group: Any): Bundleable.Creator<T> = group as Bundleable.Creator<T>

interface Bundleable {
    fun interface Creator<T : Bundleable> {
        fun fromBundle_2(bundle: Bundle): T
    }
}

/**
 * ExoPlayer's MediaItem keeps localConfiguration as a field; this constructor takes it and drops
 * it.
 */
class MediaItem(
    @JvmField val mediaId: String, @JvmField val clippingConfiguration: ClippingProperties, localConfiguration: Any?,
    @JvmField val liveConfiguration: LiveConfiguration, @JvmField val mediaMetadata: MediaMetadata, @JvmField val requestMetadata: RequestMetadata,
) : Bundleable {
    class LiveConfiguration : Bundleable {
        companion object {
            @JvmField val g = LiveConfiguration()
            /**
             * ExoPlayer restores the target, minimum and maximum offsets and the playback speeds
             * from the bundle; this creator ignores the bundle.
             */
            @JvmField val h = Bundleable.Creator { LiveConfiguration() }
        }
    }

    open class ClippingConfiguration : Bundleable {
        companion object {
            /**
             * ExoPlayer reads the start and end positions and the clipping flags back; this
             * creator ignores the bundle and gives an unclipped value.
             */
            @JvmField val g = Bundleable.Creator<ClippingConfiguration> { ClippingProperties() }
        }
    }

    class ClippingProperties : ClippingConfiguration() {
        companion object {
            @JvmField val h = ClippingProperties()
        }
    }

    class RequestMetadata : Bundleable {
        companion object {
            @JvmField val d = RequestMetadata()
            /**
             * ExoPlayer reads mediaUri, searchQuery and extras back; this creator ignores the
             * bundle.
             */
            @JvmField val e = Bundleable.Creator { RequestMetadata() }
        }
    }

    companion object {
        @JvmField val h = creator<MediaItem>(c_2.C)
        @JvmStatic fun b(index: Int) = key(index)
    }
}

/** Built from a Builder, whose values it keeps. */
class MediaMetadata(@JvmField val values: Builder) : Bundleable {
    class Builder {
        @JvmField var a: CharSequence? = null
        @JvmField var b: CharSequence? = null
        @JvmField var c: CharSequence? = null
        @JvmField var d: CharSequence? = null
        @JvmField var e: CharSequence? = null
        @JvmField var f: CharSequence? = null
        @JvmField var g: CharSequence? = null
        @JvmField var h: Rating? = null
        @JvmField var i: Rating? = null
        @JvmField var j: ByteArray? = null
        @JvmField var k: Int? = null
        @JvmField var l: Uri? = null
        @JvmField var m: Int? = null
        @JvmField var n: Int? = null
        @JvmField var o: Int? = null
        @JvmField var p: Boolean? = null
        @JvmField var q: Int? = null
        @JvmField var r: Int? = null
        @JvmField var s: Int? = null
        @JvmField var t: Int? = null
        @JvmField var u: Int? = null
        @JvmField var v: Int? = null
        @JvmField var w: CharSequence? = null
        @JvmField var x: CharSequence? = null
        @JvmField var y: CharSequence? = null
        @JvmField var z: Int? = null
        @JvmField var A: Int? = null
        @JvmField var B: CharSequence? = null
        @JvmField var C: CharSequence? = null
        @JvmField var D: CharSequence? = null
        @JvmField var E: Bundle? = null

        fun a() = MediaMetadata(this)
    }

    companion object {
        @JvmField val H = Builder().a()
        @JvmField val I = creator<MediaMetadata>(d_2.D)
        @JvmStatic fun b(index: Int) = key(index)
    }
}

abstract class Rating : Bundleable {
    companion object {
        @JvmField val b = creator<Rating>(c_2.E)
    }
}

/** Unrated, or rated with whether it is a heart. */
class HeartRating(@JvmField val rated: Boolean, @JvmField val isHeart: Boolean) : Rating() {
    constructor() : this(false, false)
    constructor(isHeart: Boolean) : this(true, isHeart)

    companion object {
        @JvmField val e = creator<HeartRating>(d_2.C)
        @JvmStatic fun a(index: Int) = key(index)
    }
}

/** A percentage; -1 unrated. */
class PercentageRating(@JvmField val percent: Float) : Rating() {
    constructor() : this(-1f)

    companion object {
        @JvmField val d = creator<PercentageRating>(c_2.D)
    }
}

class StarRating : Rating() {
    companion object {
        /**
         * ExoPlayer's StarRating keeps maxStars and the star count and reads both back; this one
         * has neither, so the bundle is ignored.
         */
        @JvmField val e = Bundleable.Creator { StarRating() }
    }
}

class ThumbRating : Rating() {
    companion object {
        /**
         * ExoPlayer's ThumbRating keeps whether it is rated and thumbs-up; this one keeps nothing,
         * so the bundle is ignored.
         */
        @JvmField val e = Bundleable.Creator { ThumbRating() }
    }
}

class Player {
    fun interface EventListener {
        fun onSeekProcessed()
    }

    /**
     * ExoPlayer keeps windowUid and periodUid as fields; this constructor drops both.
     */
    class PositionInfo(
        windowUid: Any?, @JvmField val windowIndex: Int, @JvmField val mediaItem: MediaItem?, periodUid: Any?, @JvmField val periodIndex: Int,
        @JvmField val positionMs: Long, @JvmField val contentPositionMs: Long, @JvmField val adGroupIndex: Int, @JvmField val adIndexInGroup: Int,
    ) : Bundleable {
        companion object {
            @JvmStatic fun a(index: Int) = key(index)
        }
    }
}

class Timeline {
    class Window : Bundleable {
        @JvmField var uid: Any? = null
        @JvmField var mediaItem: MediaItem? = null
        @JvmField var presentationStartTimeMs = 0L
        @JvmField var windowStartTimeMs = 0L
        @JvmField var elapsedRealtimeOffsetMs = 0L
        @JvmField var isSeekable = false
        @JvmField var isDynamic = false
        @JvmField var liveConfiguration: MediaItem.LiveConfiguration? = null
        @JvmField var defaultPositionUs = 0L
        @JvmField var durationUs = 0L
        @JvmField var firstPeriodIndex = 0
        @JvmField var lastPeriodIndex = 0
        @JvmField var positionInFirstPeriodUs = 0L

        /** Whether this window stands in for one not known yet. */
        @JvmField var m = false

        /** Sets every field but m; returns this window. */
        fun e(
            uid: Any?, mediaItem: MediaItem?, manifest: Any?, presentationStartTimeMs: Long, windowStartTimeMs: Long, elapsedRealtimeOffsetMs: Long,
            isSeekable: Boolean, isDynamic: Boolean, liveConfiguration: MediaItem.LiveConfiguration?, defaultPositionUs: Long, durationUs: Long,
            firstPeriodIndex: Int, lastPeriodIndex: Int, positionInFirstPeriodUs: Long,
        ): Window {
            // ExoPlayer's Window.set also keeps the manifest and clears isPlaceholder; this one
            // drops the manifest and leaves m as it was, so a reused window keeps its mark.
            this.uid = uid
            this.mediaItem = mediaItem
            this.presentationStartTimeMs = presentationStartTimeMs
            this.windowStartTimeMs = windowStartTimeMs
            this.elapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs
            this.isSeekable = isSeekable
            this.isDynamic = isDynamic
            this.liveConfiguration = liveConfiguration
            this.defaultPositionUs = defaultPositionUs
            this.durationUs = durationUs
            this.firstPeriodIndex = firstPeriodIndex
            this.lastPeriodIndex = lastPeriodIndex
            this.positionInFirstPeriodUs = positionInFirstPeriodUs
            return this
        }

        companion object {
            /** The uid of a timeline's only window. */
            @JvmField val t = Any()
            @JvmStatic fun d(index: Int) = key(index)
        }
    }

    class Period : Bundleable {
        @JvmField var id: Any? = null
        @JvmField var uid: Any? = null
        @JvmField var windowIndex = 0
        @JvmField var durationUs = 0L
        @JvmField var positionInWindowUs = 0L
        @JvmField var adPlaybackState: AdPlaybackState? = null
        @JvmField var isPlaceholder = false

        /** Sets every field; returns this period. */
        fun i(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adPlaybackState: AdPlaybackState?, isPlaceholder: Boolean): Period {
            this.id = id
            this.uid = uid
            this.windowIndex = windowIndex
            this.durationUs = durationUs
            this.positionInWindowUs = positionInWindowUs
            this.adPlaybackState = adPlaybackState
            this.isPlaceholder = isPlaceholder
            return this
        }

        companion object {
            @JvmStatic fun h(index: Int) = key(index)
        }
    }
}
