// Stand-in for ExoPlayer 2.18's DRM event dispatch under this app's R8-obfuscated names, as e_2 and
// f_2 call it: h_2.a_2 = a DRM session event listener.
package a4

class h_2 {
    interface a_2 {
        fun a()
        fun c()
    }
}
