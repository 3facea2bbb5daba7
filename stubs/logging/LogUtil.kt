// Stand-in for Google datatransport's Logging: formatted messages to android.util.Log.
package logging

import android.util.Log

/**
 * Logs on every call, while datatransport's Logging first checks Log.isLoggable.
 */
object LogUtil {
    @JvmStatic
    fun info(tag: String, format: String, arg: Any?) {
        Log.i(tag, String.format(format, arg))
    }

    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        Log.d(tag, String.format(format, arg))
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
