/*
 * Checks that ChoreographerSupport.createHandler builds a Handler on the main looper whose sent
 * messages carry the asynchronous flag exactly when asked. One handler is made with true and one
 * with false. Each sends a no-op message, and its flag is read right after sending. The looper is
 * drained before the two flags are compared in order.
 */
package app.choreo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChoreographerSupportTest {
    @Test
    public void anAsyncHandlerMarksItsMessagesAsynchronous() {
        List<Boolean> async = new ArrayList<>();
        for (boolean wanted : new boolean[] {true, false}) {
            Handler handler = ChoreographerSupport.createHandler(Looper.getMainLooper(), wanted);
            Message message = Message.obtain(handler, () -> { });
            handler.sendMessage(message);
            // The flag is read straight after sendMessage, while the message is still queued and
            // before the looper has run or recycled it.
            async.add(message.isAsynchronous());
        }
        // Draining the main looper runs both queued no-op callbacks, so no pending message is left
        // on the shared main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), async);
    }
}
