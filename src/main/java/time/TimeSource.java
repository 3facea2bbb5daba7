/*
 * Reads wall-clock milliseconds, which jump if the device clock is changed.
 */
package time;

/**
 * The clock the app-open ad expiry is measured with.
 */
public final class TimeSource {
    private TimeSource() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
