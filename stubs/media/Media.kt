// Stand-ins for ExoPlayer's bundleable types as b_2 names them: Bundleable with its Creator,
// Metadata = Format (with Builder; b_2 instance v, tag 15, is its creator), Media.Item =
// MediaItem.RequestMetadata, Sections = Timeline.RemotableTimeline (windows and periods carried as
// bundle lists), Tracks.Group = Player.Commands. Bundle keys are field indices in base 36.
package media

import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.core.state.b_2
import collect.EmptyList
import collect.ImmutableList
import color.ColorInfo
import com.google.android.exoplayer2.drm.DrmInitData
import rating.Rating
import util.ArraySet

interface Bundleable {
    fun interface Creator<T : Bundleable> {
        fun createFromBundle(bundle: Bundle): T
    }
}

private fun key(index: Int) = Integer.toString(index, 36)

/**
 * ExoPlayer's Format normalizes as it builds: a null initializationData becomes an empty list,
 * NO_VALUE rotation, encoder delay and padding become 0, a NO_VALUE pixel ratio becomes 1, and
 * bitrate is taken from peak or else average; this stub copies every builder value as it is.
 */
class Metadata(b: Builder) : Bundleable {
    @JvmField val id = b.id
    @JvmField val label = b.label
    @JvmField val language = b.language
    @JvmField val selectionFlags = b.selectionFlags
    @JvmField val roleFlags = b.roleFlags
    @JvmField val averageBitrate = b.averageBitrate
    @JvmField val peakBitrate = b.peakBitrate
    @JvmField val codecs = b.codecs
    @JvmField val colorInfo = b.colorInfo
    @JvmField val containerMimeType = b.containerMimeType
    @JvmField val sampleMimeType = b.sampleMimeType
    @JvmField val maxInputSize = b.maxInputSize
    @JvmField val subsampleOffsetUs = b.subsampleOffsetUs
    @JvmField val width = b.width
    @JvmField val height = b.height
    @JvmField val frameRate = b.frameRate
    @JvmField val rotationDegrees = b.rotationDegrees
    @JvmField val pixelWidthHeightRatio = b.pixelWidthHeightRatio
    @JvmField val stereoMode = b.stereoMode
    @JvmField val channelCount = b.channelCount
    @JvmField val sampleRate = b.sampleRate
    @JvmField val pcmEncoding = b.pcmEncoding
    @JvmField val encoderDelay = b.encoderDelay
    @JvmField val encoderPadding = b.encoderPadding
    @JvmField val accessibilityChannel = b.accessibilityChannel
    @JvmField val cryptoType = b.cryptoType
    @JvmField val initializationData = b.initializationData
    @JvmField val drmInitData = b.drmInitData
    @JvmField val projectionData = b.projectionData
    @JvmField val rating = b.rating

    /** Unset values are -1 (NO_VALUE), except a pixel ratio of 1, rotation 0 and a sample-relative offset. */
    class Builder {
        @JvmField var id: String? = null
        @JvmField var label: String? = null
        @JvmField var language: String? = null
        @JvmField var selectionFlags = 0
        @JvmField var roleFlags = 0
        @JvmField var averageBitrate = -1
        @JvmField var peakBitrate = -1
        @JvmField var codecs: String? = null
        @JvmField var colorInfo: ColorInfo? = null
        @JvmField var containerMimeType: String? = null
        @JvmField var sampleMimeType: String? = null
        @JvmField var maxInputSize = -1
        @JvmField var initializationData: List<*>? = null
        @JvmField var drmInitData: DrmInitData? = null
        @JvmField var subsampleOffsetUs = Long.MAX_VALUE
        @JvmField var width = -1
        @JvmField var height = -1
        @JvmField var frameRate = -1f
        @JvmField var rotationDegrees = 0
        @JvmField var pixelWidthHeightRatio = 1f
        @JvmField var projectionData: ByteArray? = null
        @JvmField var stereoMode = -1
        @JvmField var rating: Rating? = null
        @JvmField var channelCount = -1
        @JvmField var sampleRate = -1
        @JvmField var pcmEncoding = -1
        @JvmField var encoderDelay = 0
        @JvmField var encoderPadding = 0
        @JvmField var accessibilityChannel = -1
        @JvmField var cryptoType = 0

        fun build() = Metadata(this)
    }

    companion object {
        @JvmField
        val DEFAULT = Builder().build()

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Bundleable.Creator<Metadata> = b_2.v as Bundleable.Creator<Metadata>

        @JvmStatic
        fun field(index: Int) = key(index)

        @JvmStatic
        fun <T> orDefault(value: T?, defaultValue: T?): T? = value ?: defaultValue
    }
}

class Media {
    class Item(builder: Builder, extra: Any?) : Bundleable {
        @JvmField val mediaUri: Uri? = builder.mediaUri
        @JvmField val searchQuery: String? = builder.searchQuery
        @JvmField val extras: Bundle? = builder.extras

        class Builder {
            @JvmField var mediaUri: Uri? = null
            @JvmField var searchQuery: String? = null
            @JvmField var extras: Bundle? = null
        }

        companion object {
            @JvmStatic
            fun field(index: Int) = key(index)
        }
    }
}

object Sections {
    enum class Type1 { FIRST }
    enum class Type2 { SECOND }

    /** A timeline from its windows, its periods and the windows' shuffled order. */
    class Section(@JvmField val windows: ImmutableList<*>, @JvmField val periods: ImmutableList<*>, @JvmField val shuffledOrder: IntArray) :
        Bundleable

    /** The entries of one list (windows for FIRST, periods for SECOND); none when absent. */
    @JvmStatic
    fun create(type: Enum<*>, entries: List<Bundle>?): ImmutableList<Any?> =
        if (entries.isNullOrEmpty()) EmptyList.EMPTY else EmptyList(entries.toTypedArray(), entries.size)

    @JvmStatic
    fun key(index: Int): String = Integer.toString(index, 36)
}

class Tracks {
    /** The set of available commands. */
    class Group(@JvmField val commands: ArraySet, extra: Any?) : Bundleable {
        companion object {
            @JvmField
            val EMPTY = Group(ArraySet(android.util.SparseBooleanArray(), null), null)
        }
    }
}
