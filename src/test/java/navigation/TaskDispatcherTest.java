/*
 * Checks two separate uses of TaskDispatcher through its different constructors. The first builds
 * video candidates from a track group and flags which fit the viewport. The second runs an upload
 * worker that reports dropped counts, and completes a task source with either a result or an
 * exception.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import metrics.DroppedLogEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.TaskResult;
import runtime.DeliveryContext;
import scheduling.EventStore;
import scheduling.MetricsStore;
import scheduling.UploadWorker;
import source.TrackBundle;
import trackselection.TrackChooser;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Builds candidates for the group under the given viewport and returns each one's
     * withinViewport flag in group order; the int array passed to create has one slot per format.
     */
    private static List<Boolean> withinViewport(int width, int height, TrackBundle group) {
        List<Boolean> within = new ArrayList<>();
        // The false argument to setViewportSize stops orientation flipping, so width and height
        // are compared as given.
        for (Object candidate : new TaskDispatcher(new DefaultTrackSelector.Parameters.Builder().setViewportSize(width, height, false).build(), new int[] {0})
                .create(0, group, new int[group.length])) {
            within.add(((TrackChooser.VideoCandidate) candidate).withinViewport);
        }
        return within;
    }

    @Test
    public void videoCandidatesKeepTheSmallestFormatThatStillFillsTheViewport() {
        TrackBundle group = new TrackBundle(new Format[] {new Format.Builder().setWidth(1920).setHeight(1080).build(), new Format.Builder().setWidth(1280).setHeight(720).build(),
                new Format.Builder().setWidth(640).setHeight(360).build(), new Format.Builder().setWidth(-1).setHeight(-1).build(), new Format.Builder().setWidth(1254).setHeight(705).build()});
        // For a 1280×720 viewport only 640×360 and 1254×705 are flagged; 1920×1080, 1280×720 and
        // the format of unknown size (-1) are not.
        assertEquals(List.of(false, false, true, false, true), withinViewport(1280, 720, group));
        // With an unbounded width every format is flagged, including the one of unknown size.
        assertEquals(List.of(true, true, true, true, true), withinViewport(Integer.MAX_VALUE, 720, group));
        // The constructor taking a language string still yields one candidate per format, five
        // here.
        assertEquals(5, new TaskDispatcher(new DefaultTrackSelector.Parameters.Builder().setViewportSize(1280, 720, false).build(), "en").create(0, group, new int[5]).size());
    }

    @Test
    public void droppedCountsAreRecordedAndTasksCompleteByException() {
        List<String> dropped = new ArrayList<>();
        // Turns each dropped report into a "source=count reason" string, so the single expected
        // report compares as one string.
        MetricsStore metrics = new MetricsStore() {
            @Override public void reset() {}
            @Override public void recordDropped(int count, DroppedLogEvent.Reason reason, String source) {
                dropped.add(source + "=" + count + " " + reason);
            }
        };
        EventStore events = new EventStore() {
            // No stored contexts, so the only report can come from the map passed to the
            // dispatcher.
            @Override public Iterable<DeliveryContext> loadActiveContexts() { return Collections.emptyList(); }
            @Override public void markProcessed(Iterable<?> processed) {}
        };
        // The map gives 3 dropped entries for source log, which the run must report once with the
        // reason asserted below.
        new TaskDispatcher(new UploadWorker(events, metrics), Collections.singletonMap("log", 3)).execute();
        assertEquals(List.of("log=3 INVALID_PAYLOD"), dropped);

        TaskResult result = new TaskResult();
        TaskCompletionSource<TaskResult> done = new TaskCompletionSource<>();
        // A null exception completes the source with the given result, checked by identity.
        new TaskDispatcher(done, result).completeTask(null);
        assertSame(result, done.getTask().getResult());
        TaskCompletionSource<TaskResult> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("no");
        // A non-null exception fails the source with that same exception instead of setting the
        // result.
        new TaskDispatcher(failed, result).completeTask(error);
        assertSame(error, failed.getTask().getException());
    }
}
