/*
 * Holds a name and an amount (toString prints them as Reward{...}) and builds instances either
 * from JSON or from a lookup keyed by id. The id lookup falls back to a new default of "Virtual
 * Item" with amount 1. The JSON builders return null when given no usable input.
 */
package com.mbridge.msdk.videocommon.b;

import android.text.TextUtils;

import com.mbridge.msdk.videocommon.d.a_2;
import com.mbridge.msdk.videocommon.d.b_2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class c_2 {
    private String a;
    private int b;

    public c_2(String str, int num) {
        a = str;
        b = num;
    }

    private static c_2 c(){
        return new c_2("Virtual Item", 1);
    }

    public final String a() {
        return a;
    }

    public final int b() {
        return b;
    }

    @Override
    public final String toString() {
        return "Reward{" +
                "name='" + a + '\'' +
                ", amount=" + b +
                '}';
    }

    /**
     * Returns the entry under id in the map from j() when one exists. An empty id, a null object
     * in the chain or a missing entry all give the default instead. If a step throws before the
     * fallback line, the exception is printed and null is returned.
     */
    public static c_2 b(String id) {
        c_2 reward = null;
        try {
            a_2 campaignExs = b_2.a().b();
            if (TextUtils.isEmpty(id)) {
                reward = c();
            } else if (campaignExs != null) {
                if (campaignExs.j() != null) {
                    reward = (c_2) campaignExs.j().get(id);
                }
            }
            if (reward == null) {
                reward = c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reward;
    }

    public final void a(String str) {
        this.a=str;
    }

    public final void a(int num) {
        this.b=num;
    }

    /**
     * Maps each element's "id" to a new instance made from its "name" and "amount". A missing
     * amount becomes 0, and a repeated id keeps the last element. A null or empty array gives
     * null. An element that is not an object throws inside the loop, which discards the whole map
     * and returns null.
     */
    public static Map<String, c_2> a(JSONArray jSONArray) {
        Map<String, c_2> rewardMap = null;
        if (jSONArray != null && jSONArray.length() > 0) {
            try {
                rewardMap = new java.util.HashMap<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.optJSONObject(i);
                    c_2 reward = new c_2(jSONObject.optString("name"),jSONObject.optInt("amount"));
                    rewardMap.put(jSONObject.optString("id"), reward);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rewardMap = null;
            }
        }
        return rewardMap;
    }


    /**
     * Reads only "name" and "amount" and ignores any id; null input returns null.
     */
    public static c_2 a(JSONObject jSONObject) {
        c_2 reward = null;
        if (jSONObject != null) {
            try {
                reward = new c_2(jSONObject.optString("name"),jSONObject.optInt("amount"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reward;
    }
}
