/*
 * Robolectric tests that fix what a_2 through f_2 return for small hand-built inputs:
 * MatrixCursors, Bundles, JSON read through JsonReader, formats and codec descriptions. Each test
 * builds its own inputs and shares only the Robolectric application.
 */
package androidx.constraintlayout.core.state;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.util.JsonReader;

import codec.CodecDetails;
import com.google.android.exoplayer2.Format;
import exoplayer.PercentageRating;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import mediacodec.MediaCodecInfo;
import model.Clip;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import w3.q1_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LambdaGroupsTest {
    /**
     * Builds a cursor whose first column is named by column and holds one row per value, each with
     * fixed "k" and "v" beside it. With no values the cursor is empty, which is how the "n"
     * cursors test the empty case.
     */
    private static MatrixCursor cursor(String column, Object... values) {
        MatrixCursor cursor = new MatrixCursor(new String[] {column, "key", "value"});
        for (Object value : values) cursor.addRow(new Object[] {value, "k", "v"});
        return cursor;
    }

    @Test
    public void a2GroupsMetadataRowsByIdScoresCodecsAndEasesByName() {
        Map<Long, Set<?>> byId = new HashMap<>();
        // Rows with the ids 1, 2 and 1: two entries are expected under 1 and one under 2.
        new a_2(byId).apply(cursor("id", 1L, 2L, 1L));
        assertEquals(2, byId.get(1L).size());
        assertEquals(1, byId.get(2L).size());

        // For a 1920 by 1080 format, a 3840 by 2160 codec must score 1 and a 1280 by 720 codec
        // must score 0.
        a_2 score = new a_2(new Format.Builder().setWidth(1920).setHeight(1080).build());
        assertEquals(1, score.getScore(new CodecDetails(3840, 2160)));
        assertEquals(0, score.getScore(new CodecDetails(1280, 720)));

        // "linear" must give back its input within 1e-4, while "decelerate" must move 0.3 by more
        // than 1e-3.
        assertEquals(0.3f, new a_2("linear").getInterpolation(0.3f), 1e-4f);
        assertNotEquals(0.3f, new a_2("decelerate").getInterpolation(0.3f), 1e-3f);
    }

    @Test
    public void b2TellsTheDeviceTypeAndParsesAThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // Robolectric starts with neither feature declared. Once television is added while watch
        // stays declared, "tv" is expected, so television must win when both are present.
        assertEquals("", b_2.d.deviceType(context));
        packages.setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", b_2.d.deviceType(context));
        packages.setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", b_2.d.deviceType(context));

        // The unknown "extra" key must be skipped, and the two objects in "frames" must give two
        // frames.
        Clip clip = (Clip) b_2.d.parse(new JsonReader(new StringReader(
                "{\"name\":\"main\",\"extra\":[1],\"importance\":4,\"frames\":[{\"symbol\":\"run\"},{\"pc\":7}]}")));
        assertEquals("main", clip.name);
        assertEquals(4, clip.importance);
        assertEquals(2, clip.frames.frames.size());
        // With only "name" present, the message must list both missing properties in the order
        // importance, frames.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> b_2.d.parse(new JsonReader(new StringReader("{\"name\":\"main\"}"))));
        assertEquals("Missing required properties: importance frames", missing.getMessage());
    }

    @Test
    public void c2PicksItsCurveByTagAndItsRatingByType() {
        // A delta of 0 demands the exact same value from e and J at 0.5, while d must differ from
        // e by more than 1e-3.
        assertEquals(c_2.e.getInterpolation(0.5f), c_2.J.getInterpolation(0.5f), 0f);
        assertNotEquals(c_2.d.getInterpolation(0.5f), c_2.e.getInterpolation(0.5f), 1e-3f);

        Bundle bundle = new Bundle();
        // The int under "0" selects the rating type, as the message for 7 shows. With 1, the float
        // under "1" must come back as the percent.
        bundle.putInt("0", 1);
        bundle.putFloat("1", 40f);
        assertEquals(40f, ((PercentageRating) c_2.E.fromBundle_2(bundle)).percent, 0f);
        bundle.putInt("0", 7);
        assertEquals("Unknown RatingType: 7",
                assertThrows(IllegalArgumentException.class, () -> c_2.E.fromBundle_2(bundle)).getMessage());
    }

    @Test
    public void d2ScoresPlatformSoftwareCodecsFirst() {
        // The first two names must score 1 and the last two must score 0.
        assertEquals(1, d_2.d.getScore(new MediaCodecInfo("OMX.google.aac.decoder")));
        assertEquals(1, d_2.d.getScore(new MediaCodecInfo("c2.android.mp3.decoder")));
        assertEquals(0, d_2.d.getScore(new MediaCodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
        assertEquals(0, d_2.d.getScore(new MediaCodecInfo("OMX.qcom.video.decoder")));
    }

    @Test
    public void e2AndF2ReadCursorsAndBundles() {
        MatrixCursor blobs = new MatrixCursor(new String[] {"blob"});
        blobs.addRow(new Object[] {new byte[] {1, 2, 3}});
        blobs.addRow(new Object[] {new byte[] {4, 5}});
        // The two blob rows must be joined in row order into one five-byte array.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) e_2.d.apply(blobs));
        // On an empty cursor e_2.z must give 0 and f_2.d must give null. With rows 9 and 8, f_2.d
        // must give the first row's 9.
        assertEquals(0L, e_2.z.apply(cursor("n")));
        assertNull(f_2.d.apply(cursor("n")));
        assertEquals(9L, f_2.d.apply(cursor("n", 9L, 8L)));

        ArrayList<Bundle> formats = new ArrayList<>();
        for (int i = 0; i < 3; i++) formats.add(new Bundle());
        Bundle group = new Bundle();
        group.putParcelableArrayList("0", formats);
        Bundle tracks = new Bundle();
        // The group goes under the key that q1_2.a_2.a(0) computes, and it holds three empty
        // format Bundles under "0".
        tracks.putBundle(q1_2.a_2.a(0), group);
        q1_2.a_2 restored = (q1_2.a_2) f_2.d.fromBundle_2(tracks);
        // Each array must hold one default entry per format: three zeros and three false values.
        assertArrayEquals(new int[3], restored.trackSupport);
        assertArrayEquals(new boolean[3], restored.trackSelected);
    }
}
