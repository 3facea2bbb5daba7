// Stand-ins for ExoPlayer's util package as the lambda groups name it: ArraySet = FlagSet,
// BundleFields = BundleUtil (a bundle's list of entry bundles), BundleUtils/BundleableUtil = building
// values from bundle lists, Listeners.Listener = ListenerSet.IterationFinishedEvent, Util (the SDK
// level, as a) and Assertions.
package util

import android.os.Build
import android.os.Bundle
import android.util.SparseBooleanArray
import collect.EmptyList
import collect.ItemList
import media.Bundleable

/** A set of int flags (those set to true in flags). */
class ArraySet(@JvmField val flags: SparseBooleanArray, extra: Any?)

object BundleFields {
    @JvmStatic
    fun read(bundle: Bundle, key: String): List<Bundle>? = bundle.getParcelableArrayList(key)
}

object BundleUtils {
    @JvmStatic
    fun <T : Bundleable> parseList(creator: Bundleable.Creator<T>, bundles: List<Bundle>): ItemList<T> {
        val items = bundles.map { creator.createFromBundle(it) }
        return EmptyList(items.toTypedArray<Any?>(), items.size)
    }
}

class Listeners {
    fun interface Listener {
        fun handle(listener: Any?, flags: ArraySet?)
    }
}

object Util {
    @JvmField
    val a = Build.VERSION.SDK_INT
}

object Assertions {
    /** Throws IllegalArgumentException unless expression holds. */
    @JvmStatic
    fun b(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

object BundleableUtil {
    @JvmStatic
    fun <T : exoplayer.Bundleable> a(creator: exoplayer.Bundleable.Creator<T>, bundles: List<Bundle>): List<T> = bundles.map { creator.fromBundle_2(it) }
}
