/*
 * Gathers stateless helpers that other code calls directly: conditional logging through the logger
 * in GlobalSettings, small hashing and comparison routines, Base64 text encoding, persistence of
 * per-index TNC config strings through TncManager stores, resuming a coroutine continuation from a
 * finished task, and a connectivity check. The object keeps no state of its own. Helpers that
 * depend on the host read HostManager's bridge, which may be absent, so they fall back to false or
 * null. Encoding and decoding use matching flags, so base64Decode reverses base64Encode.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import async.Resumable

import com.bytedance.sdk.openadsdk.core.model.n_2
import com.bytedance.sdk.openadsdk.l.y_2

import component.Component
import component.ComponentHolder

import coroutines.CoroutineContextHelper
import coroutines.ResumableTask

import dispatch.DispatchingContinuation
import dispatch.ThreadContexts

import host.HostManager

import java.util.Collections
import java.util.LinkedHashMap

import logging.Logger

import platform.PlatformSupport

import result.Results

import session.AdSession
import session.AlternateAdSession
import session.DefaultAdSession

import settings.GlobalSettings

import tnc.TncManager

object AppUtils {
    /**
     * Writes only when GlobalSettings has a logger whose b() is true, under the tag c() (empty if
     * null) plus "log". A null message prints as "null", and any exception is caught so logging
     * cannot break the caller.
     */
    fun logDebug(message: String?) {
        try {
            GlobalSettings.getInstance().logger?.takeIf { it.b() }?.let {
                Log.d((it.c() ?: "") + "log", message.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same gate as logDebug, with the tag appended after "log", so tag "Net" gives c() + "logNet".
     */
    fun logDebugWithTag(tag: String?, message: String?) {
        try {
            GlobalSettings.getInstance().logger?.takeIf { it.b() }?.let {
                Log.d((it.c() ?: "") + "log" + tag, message.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Warning-level counterpart of logDebug, with the same gate and tag.
     */
    fun logWarn(message: String?) {
        try {
            GlobalSettings.getInstance().logger?.takeIf { it.b() }?.let {
                Log.w((it.c() ?: "") + "log", message.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logWarnWithTag(tag: String?, message: String?) {
        try {
            GlobalSettings.getInstance().logger?.takeIf { it.b() }?.let {
                Log.w((it.c() ?: "") + "log" + tag, message.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logWarnPlain(message: String?) {
        try {
            GlobalSettings.getInstance().logger?.takeIf { it.b() }?.let {
                Log.w((it.c() ?: "") + "log", message.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Error-level variant; the tag is appended after "log" as in logDebugWithTag.
     */
    fun logErrorWithTag(tag: String?, message: String?) {
        try {
            GlobalSettings.getInstance().logger?.takeIf { it.b() }?.let {
                Log.e((it.c() ?: "") + "log" + tag, message.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isConfigEnabled(): Boolean {
        // False when the bridge is null, since the safe call yields null, which never equals 1.
        return HostManager.getInstance().bridge?.getMode() == 1
    }

    fun addSuppressedException(original: Throwable, suppressed: Throwable) {
        // Throwable.addSuppressed rejects a throwable suppressing itself with
        // IllegalArgumentException, so that case is skipped.
        if (original !== suppressed) {
            PlatformSupport.instance.addSuppressed(original, suppressed)
        }
    }

    fun hashLong(value: Long): Int {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for 2^32, shifting
        // gives 1, the xor gives 2^32 + 1, and truncation keeps 1.
        return (value xor (value ushr 32)).toInt()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> wrapPrimitiveType(type: Class<T>): Class<T> {
        // Returns the boxed class for a primitive one, for example int becomes java.lang.Integer
        // and void becomes java.lang.Void; any other class comes back unchanged.
        return when (type) {
            Int::class.javaPrimitiveType -> Int::class.javaObjectType
            Float::class.javaPrimitiveType -> Float::class.javaObjectType
            Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
            Double::class.javaPrimitiveType -> Double::class.javaObjectType
            Long::class.javaPrimitiveType -> Long::class.javaObjectType
            Char::class.javaPrimitiveType -> Char::class.javaObjectType
            Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
            Short::class.javaPrimitiveType -> Short::class.javaObjectType
            Void.TYPE -> Void::class.java
            else -> type
        } as Class<T>
    }

    fun isValidMode(gestureMode: Int): Boolean {
        return gestureMode == 1 || gestureMode == 2
    }

    // Capacity of a hash map that holds the given number of entries at load factor 0.75
    fun calculateHashCapacity(expectedSize: Int): Int {
        // Negative sizes pass through unchanged, and sizes 0 to 2 get one extra slot, so 2 gives
        // 3. From 3 on, the size is divided by 0.75 and 1 is added, so 12 gives 17. At 2^30 or
        // more the result is capped at Int.MAX_VALUE.
        return if (expectedSize < 0) {
            expectedSize
        } else if (expectedSize < 3) {
            expectedSize + 1
        } else {
            if (expectedSize < 1073741824) {
                ((expectedSize.toFloat() / 0.75f) + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
        }
    }

    fun <T> findComponent(component: Any?, clazz: Class<T>): T {
        // Unwraps holders recursively until a Component is found, then casts it, which throws
        // ClassCastException if it is not a T. Anything else throws IllegalStateException, and a
        // null component throws NullPointerException from the !! in the message.
        when (component) {
            is Component -> return clazz.cast(component)
            is ComponentHolder -> return findComponent(component.getComponent(), clazz)
            else -> throw IllegalStateException(
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    component!!.javaClass,
                    Component::class.java,
                    ComponentHolder::class.java
                )
            )
        }
    }

    fun <T : Comparable<Any?>?> compareNullable(o1: T?, o2: T?): Int {
        // Identity is checked first, so two nulls compare equal; otherwise null sorts before any
        // value.
        return when {
            o1 === o2 -> 0
            o1 == null -> -1
            o2 == null -> 1
            else -> o1.compareTo(o2)
        }
    }

    // Murmur3 mixing step for a single 32-bit block
    fun mixHash(hash: Int): Int {
        // Both multiplications wrap on Int overflow, and the rotation keeps all 32 bits.
        return Integer.rotateLeft(hash * -862048943, 15) * 461845907
    }

    /**
     * Null or empty text gives an empty string; otherwise the UTF-8 bytes are encoded without line
     * breaks, using - and _ in place of + and /.
     */
    fun base64Encode(text: String?): String {
        // Decoding must use the same flags.
        return if (TextUtils.isEmpty(text)) "" else Base64.encodeToString(text!!.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun base64Decode(encodedText: String?): String {
        // Also returns "" for null or empty input; text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        return if (TextUtils.isEmpty(encodedText)) "" else String(Base64.decode(encodedText, Base64.NO_WRAP or Base64.URL_SAFE))
    }

    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // Null-safe equality: two nulls are equal through the identity check, and a null on only
        // one side is unequal.
        return a === b || (a != null && a == b)
    }

    fun getTncConfig(context: Context, configType: Int, index: Int): String {
        // Only configType 1 reads storage, under the key "tnc_config" plus the index, so index 0
        // reads "tnc_config0". Other types, a missing store or any exception give "".
        val stored: Any? = if (configType == 1) {
            try {
                if (TncManager.getInstance().getConfig(index).store != null) {
                    TncManager.getInstance().getConfig(index).store.getString(context, "tnc_config${index}", "")
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }

        return stored?.toString() ?: ""
    }

    fun saveTncConfig(context: Context, configType: Int, config: String?, index: Int) {
        // Writes to the same key that getTncConfig reads; exceptions are swallowed, so a failed
        // save gives no signal to the caller.
        try {
            val linkedHashMap = LinkedHashMap<String, String?>()
            // For other configType values the map stays empty but is still passed to saveAll.
            if (configType == 1) {
                linkedHashMap["tnc_config${index}"] = config
            }
            Logger.debug("MultiProcessFileUtils", "saveData = $config")
            if (TncManager.getInstance().getConfig(index).store != null) {
                TncManager.getInstance().getConfig(index).store.saveAll(context, linkedHashMap)
            }
        } catch (e: Exception) {
        }
    }

    // Resumes the delegate with the task's result; when undispatched, the wrapped continuation
    // is resumed in place under its own thread context
    fun <T> resumeSafely(task: ResumableTask<in T>, delegate: Resumable<in T>, undispatched: Boolean) {
        // The state is taken once and then classified: an exception is wrapped with
        // Results.failure, otherwise successOf extracts the value.
        val state = task.takeState()
        val exception = task.exceptionOf(state)
        val result: Any? = if (exception != null) {
            Results.failure(exception)
        } else {
            task.successOf(state)
        }
        if (undispatched) {
            // The undispatched path requires a DispatchingContinuation; any other delegate fails
            // this cast with ClassCastException.
            val continuation = delegate as DispatchingContinuation
            val element = continuation.continuation
            val countOrElement = continuation.countOrElement
            val context = element.getContext()
            // Installs the inner continuation's thread context before resuming it; oldState is
            // what must be put back afterwards.
            val oldState = ThreadContexts.update(context, countOrElement)
            val undispatchedCompletion = if (oldState !== ThreadContexts.NO_THREAD_ELEMENTS) CoroutineContextHelper.updateUndispatchedCompletion(element, context, oldState) else null
            try {
                continuation.continuation.resumeWith(result)
            } finally {
                // Restores the previous context unless an undispatched completion exists and its
                // clearThreadContext() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContexts.restore(context, oldState)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }

    fun Context.isNetworkAvailable(): Boolean {
        with(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // The active network is checked first; all networks are scanned for a connected one
            // only if it is missing or disconnected.
            var isAvailable = activeNetworkInfo?.isConnected ?: false
            if (!isAvailable) {
                for (networkInfo in allNetworkInfo)
                    if (networkInfo.isConnected) {
                        isAvailable = true
                        break
                    }
            }
            return isAvailable
        }
    }

    /**
     * The message is formatted with String.format only on failure, which throws
     * IllegalStateException.
     */
    fun checkArgument(expression: Boolean, errorMessage: String, vararg args: Any?) {
        if (!expression) {
            throw IllegalStateException(String.format(errorMessage, *args))
        }
    }

    fun <K, V> firstEntryAsMap(map: Map<out K, V>): Map<K, V> {
        // An empty map makes next() throw NoSuchElementException. Which entry counts as first
        // follows the map's iteration order, and the result is an immutable singleton map.
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }


    fun getAppContext(): Context? {
        // Returns null when HostManager has no bridge.
        return if (HostManager.getInstance().bridge == null) null else HostManager.getInstance().bridge.getContext()
    }

    fun createAdSession(
        context: Context?, adConfigModel: n_2, logStatModel: String?
    ): AdSession? {
        // A true y_2.i(context) selects AlternateAdSession; otherwise DefaultAdSession receives
        // the same arguments.
        return if (y_2.i(context)) {
            AlternateAdSession(context, adConfigModel, logStatModel)
        } else {
            DefaultAdSession(context, adConfigModel, logStatModel)
        }
    }
}
