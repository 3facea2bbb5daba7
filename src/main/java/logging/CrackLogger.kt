/*
 * Keeps one application Context and logs at debug level under the calling object's class name.
 */
package logging

import android.content.Context
import android.util.Log

/**
 * App-wide logger and holder of the application context, set by BaseApplication.onCreate.
 */
object CrackLogger {
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun getApplication(): Context = appContext!!

    @JvmStatic
    fun log(tag: Any, msg: String) {
        // Example: log(this, "x") from a HomeFragment tags the line "HomeFragment", while a String
        // passed as tag gives "String".
        Log.d(tag.javaClass.simpleName, msg)
    }
}
