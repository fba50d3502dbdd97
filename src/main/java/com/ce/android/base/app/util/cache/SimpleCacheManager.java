/*
 * Keeps values under string keys in insertion order. Every method is synchronized on the instance.
 * put stamps each entry with the time it was stored. get compares that stamp with the time to live
 * and drops stale entries as it finds them. contains is get with a null test.
 */
package com.ce.android.base.app.util.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A small in-memory cache (the signed-in user's details and the like) whose entries expire after
 * a time to live. When full, the entry stored first is dropped to make room.
 */
public class SimpleCacheManager {

    private final long timeToLiveMillis;
    private final int maxItems;
    private final LinkedHashMap<String, CacheEntry> cacheMap = new LinkedHashMap<>();

    private static class CacheEntry {
        final Object value;
        final long createdAt;

        CacheEntry(Object value, long createdAt) {
            this.value = value;
            this.createdAt = createdAt;
        }
    }

    /**
     * @param timeToLiveSeconds how long an entry stays readable
     * @param maxItems          the most entries held at once
     */
    public SimpleCacheManager(long timeToLiveSeconds, int maxItems) {
        // Converts seconds to milliseconds: 300 seconds becomes 300000.
        this.timeToLiveMillis = timeToLiveSeconds * 1000;
        this.maxItems = maxItems;
    }

    public synchronized void put(String key, Object value) {
        // Removing the key first frees its slot before the size check. It also moves a re-stored
        // key to the end of the order, so it counts as newest.
        cacheMap.remove(key);
        // Drops entries from the head, the oldest stored, until there is room. For example, with
        // maxItems 2 holding a and b, putting c drops a. The isEmpty test ends the loop when
        // maxItems is 0 or less.
        while (cacheMap.size() >= maxItems && !cacheMap.isEmpty()) {
            Iterator<String> oldest = cacheMap.keySet().iterator();
            oldest.next();
            oldest.remove();
        }
        cacheMap.put(key, new CacheEntry(value, System.currentTimeMillis()));
    }

    /**
     * The value stored under the key, or null when there is none or it has expired.
     */
    public synchronized Object get(String key) {
        CacheEntry entry = cacheMap.get(key);
        if (entry == null) {
            return null;
        }
        // Expiry is checked only on read, so an entry that is never read again stays until it is
        // pushed out or cleared.
        if (isExpired(entry, System.currentTimeMillis())) {
            cacheMap.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized boolean contains(String key) {
        // A stored null value reads as absent.
        return get(key) != null;
    }

    /**
     * Empties the cache; called when the session ends, so no user data outlives it.
     */
    public synchronized void cleanupCache() {
        cacheMap.clear();
    }

    private boolean isExpired(CacheEntry entry, long now) {
        // The test is strictly greater than, so an entry is still returned at exactly its time to
        // live.
        return now - entry.createdAt > timeToLiveMillis;
    }
}
