// Stand-ins for ExoPlayer 2.18 extractor classes under this app's R8-obfuscated names, as e_2 and
// f_2 name them: j_2 = Extractor, o_2 = ExtractorsFactory, n_2 = its defaults, g_2 =
// DefaultExtractorsFactory (c its file-type order, a_2.a_3 an extension loader's constructor supplier).
package b4

import android.net.Uri
import java.lang.reflect.Constructor

interface j_2

interface o_2 {
    fun createExtractors_2(): Array<j_2>
    fun b(uri: Uri?, responseHeaders: Map<*, *>?): Array<j_2>
}

object n_2 {
    /** A factory's extractors do not depend on the URI or headers unless it says so. */
    @JvmStatic
    fun a(factory: o_2, uri: Uri?, responseHeaders: Map<*, *>?) = factory.createExtractors_2()
}

class g_2 {
    class a_2 {
        fun interface a_3 {
            @Throws(Exception::class)
            fun a(): Constructor<*>?
        }
    }
}
