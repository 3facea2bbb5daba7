/*
 * Holds static caches: an integer-keyed LRU cache type for color filters, a name-to-Method map,
 * and a shared one-int parameter-type array.
 */
package app.animation;

import android.graphics.PorterDuffColorFilter;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Method;

public class ResourceCaches {

    public static class ColorFilterCache extends LruCache<Integer, PorterDuffColorFilter> {
        /**
         * maxSize counts entries, since sizeOf is not overridden and LruCache gives each entry
         * size 1.
         */
        public ColorFilterCache(int maxSize) {
            super(maxSize);
        }
    }
    public static SimpleArrayMap<String, Method> methodCache = new SimpleArrayMap<>();

    public static final Class[] intParamTypes = new Class[] {int.class};

    static {
        // the cache instance is created but not kept
        new ColorFilterCache(6);
    }
}
