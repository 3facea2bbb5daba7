// Stand-ins for ExoPlayer DRM types, named as the lambda groups (a_2, b_2, c_2) name them:
// DrmEvents.Listener = a DRM error listener, DrmInitData, Extractors.Provider = a releasable DRM
// session reference, ReleaseHelper = the empty reference's release (nothing to release), and
// DrmSessionEventListener.EventDispatcher's call that c_2 makes.
package drm

class DrmEvents {
    fun interface Listener {
        fun onError(error: Exception?)
    }
}

object ReleaseHelper {
    @JvmStatic
    fun release() {}
}

class DrmSessionEventListener {
    fun interface EventDispatcher {
        fun b()
    }
}
