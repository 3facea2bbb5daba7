// Stand-in for Google datatransport's CCT LogResponse (and its AutoValue implementation): the upload
// server's JSON answer, of which only nextRequestWaitMillis is read.
package backendmodel

import android.util.JsonReader
import android.util.JsonToken
import java.io.Reader

abstract class ServerResponse {
    companion object {
        /** Reads one JSON object; a missing or unreadable nextRequestWaitMillis counts as 0. */
        @JvmStatic
        fun fromJson(reader: Reader): ServerResponse {
            val json = JsonReader(reader)
            var wait = 0L
            json.beginObject()
            while (json.hasNext()) {
                if (json.nextName() == "nextRequestWaitMillis" && json.peek() != JsonToken.NULL) {
                    wait = json.nextString().toLongOrNull() ?: 0L
                } else {
                    json.skipValue()
                }
            }
            json.endObject()
            return ServerResponseImpl(wait)
        }
    }
}

class ServerResponseImpl(@JvmField val nextRequestWaitMillis: Long) : ServerResponse()
