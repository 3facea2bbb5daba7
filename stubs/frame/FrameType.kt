// Stand-in for Crashlytics' report JSON transform's per-frame reader, as b_2 names it: FRAME_JSON
// reads one stack frame object into its string fields (nested values skipped).
package frame

import android.util.JsonReader
import android.util.JsonToken

fun interface FrameType {
    fun read(reader: JsonReader): Any?

    companion object {
        @JvmField
        val FRAME_JSON = FrameType { reader ->
            val frame = LinkedHashMap<String, String>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (reader.peek()) {
                    JsonToken.STRING, JsonToken.NUMBER -> frame[name] = reader.nextString()
                    JsonToken.BOOLEAN -> frame[name] = reader.nextBoolean().toString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            frame
        }
    }
}
