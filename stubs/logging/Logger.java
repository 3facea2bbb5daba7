// Stand-in for an ad SDK's debug logger (ByteDance, not served): writes to logcat.
package logging;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
