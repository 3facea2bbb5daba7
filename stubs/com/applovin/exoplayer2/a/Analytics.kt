// Plain stand-in for AppLovin SDK internals (its shaded, obfuscated ExoPlayer copy; an ad SDK, not
// served in a form these calls fit), with the names the lambda-group classes use.
// a_2 = AnalyticsCollector (its static event forwarders: plain, the events go nowhere), b_2 =
// AnalyticsListener with b_2.a_2 = EventTime.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.m.o_2

interface b_2 {
    class a_2
}

class a_2 {
    companion object {
        @JvmStatic fun u(eventTime: b_2.a_2?, commands: an.a_2?, listener: b_2?) {}
        @JvmStatic fun d0(eventTime: b_2.a_2?, metadata: com.applovin.exoplayer2.g.a_2?, listener: b_2?) {}
        @JvmStatic fun h0(eventTime: b_2.a_2?, load: com.applovin.exoplayer2.h.m_2?, listener: b_2?) {}
        @JvmStatic fun g0(eventTime: b_2.a_2?, value: ak?, listener: b_2?) {}
        @JvmStatic fun k(eventTime: b_2.a_2?, value: am?, listener: b_2?) {}
        @JvmStatic fun v(eventTime: b_2.a_2?, value: o_2?, listener: b_2?) {}
        @JvmStatic fun V(eventTime: b_2.a_2?, value: ac_2?, listener: b_2?) {}
        @JvmStatic fun M(collector: a_2?, player: an?, listener: b_2?, flags: m_2?) {}
        @JvmStatic fun i0(listener: b_2?, flags: m_2?) {}
    }
}
