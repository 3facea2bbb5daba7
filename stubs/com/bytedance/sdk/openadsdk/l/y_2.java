// Stand-in for a Pangle utility (ad SDK, not served): i(Context) chooses the alternate ad session;
// with no SDK here it never does.
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;

public class y_2 {
    public static boolean i(Context context) {
        return false;
    }
}
