// Stand-in for ByteDance TTNet's TNC config manager (not served): one config per index, each with
// an optional store that the network library supplies.
package tnc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TncManager {
    private static final TncManager INSTANCE = new TncManager();
    private final Map<Integer, Config> configs = new HashMap<>();

    public static TncManager getInstance() {
        return INSTANCE;
    }

    public synchronized Config getConfig(int index) {
        Config config = configs.get(index);
        if (config == null) {
            config = new Config();
            configs.put(index, config);
        }
        return config;
    }

    public static class Config {
        /** Null until a store is set. */
        public Store store;
    }

    public interface Store {
        String getString(Context context, String key, String defaultValue);

        void saveAll(Context context, Map<String, String> values);
    }
}
