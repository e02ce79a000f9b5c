/*
 * Shared single instance that stores resource values by string key in an LruMap; put skips null
 * keys instead of storing them.
 */
package app.cache;

import collection.LruMap;
import values.CacheValue;

public class ResourceCache {
    public static final ResourceCache instance = new ResourceCache();
    public final LruMap<String, CacheValue> entries = new LruMap<>(20);

    public void put(String key, CacheValue cacheValue) {
        if (key == null) {
            return;
        }
        this.entries.put(key, cacheValue);
    }
}
