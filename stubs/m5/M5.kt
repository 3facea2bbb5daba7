// Stand-ins for ExoPlayer 2.18 util classes under this app's R8-obfuscated names, as e_2 and f_2 name
// them: a_2 = Assertions, c_2 = BundleableUtil (values from bundle lists), h_2 = Consumer,
// q_2.a_2 = ListenerSet.Event.
package m5

import android.os.Bundle
import e7.f0_2
import e7.p_2
import w3.g_2

object a_2 {
    /** Throws IllegalArgumentException unless expression holds. */
    @JvmStatic
    fun b(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

object c_2 {
    @JvmStatic
    fun <T : g_2> a(creator: g_2.a_2<T>, bundles: List<Bundle>): p_2<T> = f0_2(bundles.map { creator.fromBundle_2(it) })
}

