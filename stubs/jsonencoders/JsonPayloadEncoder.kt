// Stand-in for firebase-encoders-json's DataEncoder: writes an object as JSON to a Writer.
package jsonencoders

import codec.Codec
import encoders.EncodingFailure
import org.json.JSONObject
import java.io.IOException
import java.io.Writer

class JsonPayloadEncoder : Codec {
    /** Maps, collections, arrays, strings, numbers and booleans are written; anything else fails. */
    @Throws(EncodingFailure::class, IOException::class)
    fun encode(value: Any?, writer: Writer) {
        val json = JSONObject.wrap(value) ?: throw EncodingFailure("Couldn't find encoder for type " + value?.javaClass)
        writer.write(if (json is String) JSONObject.quote(json) else json.toString())
        writer.flush()
    }
}
