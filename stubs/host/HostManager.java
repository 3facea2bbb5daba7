// Stand-in for an ad SDK's host manager (Pangle, not served): holds the bridge to the host app,
// null until the host registers one.
package host;

import android.content.Context;

public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public Bridge bridge;

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public interface Bridge {
        int getMode();

        Context getContext();
    }
}
