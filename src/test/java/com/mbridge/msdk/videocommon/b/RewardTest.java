/*
 * Feeds JSON arrays and objects through c_2's static parsers and lookup while a b_2 setting is
 * installed or cleared. It then checks the names, amounts and toString that come back, including
 * the "Virtual Item" default. The @After hook clears the setting so a test that stops midway does
 * not leave it for the next.
 */
package com.mbridge.msdk.videocommon.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mbridge.msdk.videocommon.d.a_2;
import com.mbridge.msdk.videocommon.d.b_2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardTest {
    @After
    public void clearSetting() {
        b_2.a().a((a_2) null);
    }

    @Test
    public void parsesRewardsByIdAndLooksThemUpWithTheVirtualItemFallback() throws Exception {
        // The array holds id r1 twice. The expected size of 2, with Stars and 7 for r1, means the
        // later entry is the one kept.
        Map<String, c_2> rewards = c_2.a(new JSONArray(
                "[{\"id\":\"r1\",\"name\":\"Coins\",\"amount\":5},{\"id\":\"r2\",\"name\":\"Gems\",\"amount\":2},"
                        + "{\"id\":\"r1\",\"name\":\"Stars\",\"amount\":7}]"));
        assertEquals(2, rewards.size());
        assertEquals("Stars", rewards.get("r1").a());
        assertEquals(7, rewards.get("r1").b());

        b_2.a().a(new a_2(rewards));
        assertEquals("Gems", c_2.b("r2").a());
        // An unknown id, an empty id, and any id once the setting is cleared all expect the same
        // default, whose toString shows amount 1.
        assertEquals("Reward{name='Virtual Item', amount=1}", c_2.b("unknown").toString());
        assertEquals("Virtual Item", c_2.b("").a());
        b_2.a().a((a_2) null);
        assertEquals("Virtual Item", c_2.b("r2").a());
    }

    @Test
    public void emptyOrBadArraysGiveNullAndAnObjectWithoutFieldsGivesZero() throws Exception {
        assertNull(c_2.a(new JSONArray()));
        // A single element that is not an object makes the whole array expect null, not a partial
        // map.
        assertNull(c_2.a(new JSONArray("[{\"id\":\"r1\"}, 3]")));
        // An object with no fields expects an empty name and amount 0, while a null object expects
        // null.
        c_2 reward = c_2.a(new JSONObject("{}"));
        assertEquals("", reward.a());
        assertEquals(0, reward.b());
        assertNull(c_2.a((JSONObject) null));
    }
}
