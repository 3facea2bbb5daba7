// Stand-ins for ExoPlayer 2.18 source classes under this app's R8-obfuscated names, as f_2 names
// them: f0_2 = TrackGroup (b its length; g its creator: the length of the format list under key 0),
// z_2 = a releasable media source, z_2.c_2 = a source holder (b the source).
package x4

import android.os.Bundle
import w3.g_2

class f0_2(@JvmField val b: Int) : g_2 {
    companion object {
        @JvmField
        val g = g_2.a_2<f0_2> { bundle -> f0_2(bundle.getParcelableArrayList<Bundle>("0")?.size ?: 0) }
    }
}

interface z_2 {
    fun release()

    class c_2(@JvmField val b: z_2)
}
