// Stand-in for Mintegral's reward setting (ad SDK, not served): j() is the map of rewards by id.
package com.mbridge.msdk.videocommon.d;

import java.util.Map;

public class a_2 {
    private final Map j;

    public a_2(Map rewards) {
        j = rewards;
    }

    public Map j() {
        return j;
    }
}
