// Stand-in for an ad SDK's global settings (Pangle, not served): the process-wide instance and its
// optional debug logger.
package settings;

public class GlobalSettings {
    private static final GlobalSettings INSTANCE = new GlobalSettings();

    /** Null until the SDK sets one. */
    public Logger logger;

    public static GlobalSettings getInstance() {
        return INSTANCE;
    }

    /** b(): whether debug logging is on; c(): the tag prefix. */
    public interface Logger {
        boolean b();

        String c();
    }
}
