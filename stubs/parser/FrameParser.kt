// Stand-in for Crashlytics' CrashlyticsReportJsonTransform as b_2 names it: reading a JSON array of
// frames, and the parse callback b_2 implements for a thread.
package parser

import android.util.JsonReader
import frame.FrameType
import model.Frames
import java.io.IOException

object FrameParser {
    @JvmStatic
    @Throws(IOException::class)
    fun readFrames(reader: JsonReader, type: FrameType): Frames {
        val frames = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) frames.add(type.read(reader))
        reader.endArray()
        return Frames(frames)
    }

    fun interface Callback {
        @Throws(IOException::class)
        fun parse(reader: JsonReader): Any?
    }
}
