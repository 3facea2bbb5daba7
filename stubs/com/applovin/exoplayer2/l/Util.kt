// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// h_2 = Consumer, m_2 = FlagSet, p_2 = ListenerSet with its Event (a_2) and IterationFinishedEvent (b_2).
package com.applovin.exoplayer2.l

fun interface h_2 {
    fun accept(value: Any?)
}

class m_2

class p_2 {
    fun interface a_2 {
        fun invoke(listener: Any?)
    }

    fun interface b_2 {
        fun invoke(listener: Any?, flags: m_2?)
    }
}
