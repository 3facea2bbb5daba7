/*
 * Pins the AppUtils singleton's helpers against JDK and Kotlin rules: long hashing, a
 * Murmur3-style mix, hash-map capacity sizing, URL-safe Base64 of text with no wrapping,
 * comparison that orders nulls first, boxing of primitive class objects, formatted argument
 * checks, and taking a map's first entry. Network availability is read through Robolectric's
 * ConnectivityManager shadow. That test starts from the shadow's default connected network and
 * then replaces entries one at a time.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {
    private final AppUtils u = AppUtils.INSTANCE;

    @Test
    public void hashesAndCapacitiesMatchTheJdkAndKotlinRules() {
        for (long v : new long[] {0L, 42L, -1L, 0x1_0000_0001L, Long.MIN_VALUE}) {
            // Long.hashCode xors the high and low 32-bit halves. So 0x1_0000_0001 folds to 1 ^ 1 =
            // 0, and -1 also folds to 0, which puts colliding inputs and the sign bit in the
            // sample.
            assertEquals(Long.hashCode(v), u.hashLong(v));
        }
        // Murmur3's C1 and C2
        assertEquals(Integer.rotateLeft(7 * 0xcc9e2d51, 15) * 0x1b873593, u.mixHash(7));
        // Worked capacities: a negative size comes back untouched. Below 3, one is added (2 gives
        // 3). Below 1 << 30 it is size / 0.75 + 1 (12 gives 16 + 1 = 17). From 1 << 30 up it
        // saturates at Integer.MAX_VALUE.
        assertEquals(-5, u.calculateHashCapacity(-5));
        assertEquals(3, u.calculateHashCapacity(2));
        assertEquals(17, u.calculateHashCapacity(12));
        assertEquals(Integer.MAX_VALUE, u.calculateHashCapacity(1 << 30));
    }

    @Test
    public void base64RoundTripsUrlSafelyWithoutWrapping() {
        // The leading ?, > and ~ bytes give a standard Base64 encoding that contains + and /. The
        // text is also long enough to pass 76 output characters, where line-wrapping encoders
        // break lines, so the next assertion catches all three.
        String text = "??>>~~ some text long enough to wrap past seventy-six characters of base64 output";
        String encoded = u.base64Encode(text);
        assertFalse(encoded.contains("\n") || encoded.contains("+") || encoded.contains("/"));
        assertEquals(text, u.base64Decode(encoded));
        // Null encodes to an empty string and an empty string decodes to an empty string, so
        // neither case throws.
        assertEquals("", u.base64Encode(null));
        assertEquals("", u.base64Decode(""));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void comparesWrapsAndChecks() {
        // Null sorts before any value and equals another null, so two nulls give 0, null first
        // gives -1 and null second gives 1.
        assertEquals(0, u.compareNullable(null, null));
        assertEquals(-1, u.compareNullable(null, (Comparable) "a"));
        assertEquals(1, u.compareNullable((Comparable) "a", null));
        assertTrue(u.compareNullable((Comparable) "a", (Comparable) "b") < 0);
        // A new String instance makes this a value comparison rather than an identity check.
        assertTrue(u.objectsEqual(new String("x"), "x"));
        assertFalse(u.objectsEqual(null, "x"));
        assertEquals(Integer.class, u.wrapPrimitiveType(int.class));
        // void.class maps to Void, and a class that is not primitive is returned unchanged.
        assertEquals(Void.class, u.wrapPrimitiveType(void.class));
        assertEquals(String.class, u.wrapPrimitiveType(String.class));
        // A true condition returns quietly, even though the template's %s has no argument to fill
        // it.
        u.checkArgument(true, "%s");
        // A false condition throws IllegalStateException, with the message formatted from the
        // template and its arguments: "bad %s" with "x" gives "bad x".
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> u.checkArgument(false, "bad %s", "x"));
        assertEquals("bad x", e.getMessage());
    }

    @Test
    public void firstEntryAsMapKeepsOnlyTheFirstEntry() {
        // LinkedHashMap keeps insertion order, so "b" is the first entry even though "a" sorts
        // before it.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("b", 2);
        map.put("a", 1);
        assertEquals(Collections.singletonMap("b", 2), u.firstEntryAsMap(map));
        // An empty map has no first entry, so the call throws NoSuchElementException instead of
        // returning an empty map.
        assertThrows(java.util.NoSuchElementException.class, () -> u.firstEntryAsMap(Collections.emptyMap()));
    }

    @Test
    public void networkIsAvailableWhenTheActiveOrAnyOtherNetworkIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Robolectric's default shadow reports a connected active network.
        assertTrue(u.isNetworkAvailable(context));
        cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        // With both the active Wi-Fi and the mobile entry disconnected, no network counts.
        assertFalse(u.isNetworkAvailable(context));
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
        // Connecting only the mobile network, which is not the active one, is enough to report
        // availability.
        assertTrue(u.isNetworkAvailable(context));
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        // The detailed state is derived from the coarse state so the two never disagree. The
        // subtype is 0 and the network is marked available.
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
    }
}
