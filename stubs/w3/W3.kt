// Stand-ins for ExoPlayer 2.18 classes under this app's R8-obfuscated names, as the lambda groups
// (e_2, f_2, g_2) name them: g_2 = Bundleable (a_2 its Creator), m_2 = DeviceInfo, m0_2 = MediaItem
// (d_2 = ClippingConfiguration with Builder a_2, g_2 = LiveConfiguration), m1_2 = StarRating,
// o1_2 = ThumbRating, y0_2 = PlaybackParameters, w0_2 = PlaybackException, n_2 =
// ExoPlaybackException, q1_2 = Tracks (a_2 = Tracks.Group), z0_2.d_2 = Player.Listener, n0_2 =
// MediaMetadata's keys. Bundle keys are field indices in base 36. Creators whose bodies are in
// e_2/f_2 point at those instances.
package w3

import android.os.Bundle
import androidx.constraintlayout.core.state.f_2
import e7.p_2

private fun key(index: Int): String = Integer.toString(index, 36)

interface g_2 {
    fun interface a_2<T : g_2> {
        fun fromBundle_2(bundle: Bundle): T
    }
}

class m_2(@JvmField val playbackType: Int, @JvmField val minVolume: Int, @JvmField val maxVolume: Int) : g_2 {
    companion object {
        @JvmStatic fun a(index: Int) = key(index)
    }
}

class m0_2 {
    /** Clipping: start and end (Long.MIN_VALUE = to the end) and three flags. */
    class d_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean, @JvmField val d: Boolean, @JvmField val e: Boolean) : w3.g_2 {
        /**
         * Unchecked; ExoPlayer's builder rejects a negative start, and a negative end other than
         * C.TIME_END_OF_SOURCE.
         */
        class a_2 {
            @JvmField var a = 0L
            @JvmField var b = Long.MIN_VALUE
            @JvmField var c = false
            @JvmField var d = false
            @JvmField var e = false

            fun a() = d_2(a, b, c, d, e)
        }

        companion object {
            @JvmStatic fun a(index: Int) = key(index)
        }
    }

    /** Live playback: target, min and max offset, min and max speed. */
    class g_2(
        @JvmField val targetOffsetMs: Long, @JvmField val minOffsetMs: Long, @JvmField val maxOffsetMs: Long,
        @JvmField val minPlaybackSpeed: Float, @JvmField val maxPlaybackSpeed: Float,
    ) : w3.g_2 {
        companion object {
            @JvmStatic fun a(index: Int) = key(index)
        }
    }
}

/** Stars out of maxStars; -1 unrated. */
class m1_2(@JvmField val maxStars: Int, @JvmField val starRating: Float) : g_2 {
    constructor(maxStars: Int) : this(maxStars, -1f)

    companion object {
        @JvmStatic fun a(index: Int) = key(index)
    }
}

class o1_2(@JvmField val rated: Boolean, @JvmField val isThumbsUp: Boolean) : g_2 {
    constructor() : this(false, false)
    constructor(isThumbsUp: Boolean) : this(true, isThumbsUp)

    companion object {
        @JvmStatic fun a(index: Int) = key(index)
    }
}

/**
 * No checks; ExoPlayer's PlaybackParameters requires speed and pitch above 0.
 */
class y0_2(@JvmField val speed: Float, @JvmField val pitch: Float) : g_2

/** A playback error with its error code; restored from a bundle's code (key 0) and message (key 1). */
open class w0_2(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause), g_2 {
    constructor(bundle: Bundle) : this(bundle.getString(key(1)), null, bundle.getInt(key(0), 1000))
}

class n_2 : w0_2 {
    constructor(bundle: Bundle) : super(bundle)
    private constructor(cause: Throwable?, errorCode: Int) : super(cause?.message, cause, errorCode)

    companion object {
        /** An error with the given cause and code. */
        @JvmStatic fun c(cause: Exception?, errorCode: Int) = n_2(cause, errorCode)
    }
}

class q1_2(@JvmField val groups: p_2<a_2>) : g_2 {
    /**
     * Unchecked; ExoPlayer's Tracks.Group needs both arrays as long as the group.
     */
    class a_2(@JvmField val group: x4.f0_2, @JvmField val adaptiveSupported: Boolean, @JvmField val trackSupport: IntArray, @JvmField val trackSelected: BooleanArray) :
        g_2 {
        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField val g: w3.g_2.a_2<a_2> = f_2.y as w3.g_2.a_2<a_2>

            @JvmStatic fun a(index: Int) = key(index)
        }
    }
}

class z0_2 {
    interface d_2 {
        fun m(error: w0_2?)
        fun onRenderedFirstFrame()
    }
}

class n0_2 {
    companion object {
        @JvmStatic fun b(index: Int) = key(index)
    }
}

