/*
 * Looks up string values by string key in an in-memory ArrayMap, which returns null when a key is
 * absent.
 */
package com.quatato;

import androidx.annotation.NonNull;

public class KeyValueStore {
    private androidx.collection.ArrayMap<String, String> cache = new androidx.collection.ArrayMap<>();

    public String get(@NonNull String key) {
        return cache.get(key);
    }
}
