// Stand-in for Mintegral's reward setting manager (ad SDK, not served): one instance holding the
// current setting, null until one is set.
package com.mbridge.msdk.videocommon.d;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private a_2 setting;

    public static b_2 a() {
        return INSTANCE;
    }

    public a_2 b() {
        return setting;
    }

    public void a(a_2 setting) {
        this.setting = setting;
    }
}
