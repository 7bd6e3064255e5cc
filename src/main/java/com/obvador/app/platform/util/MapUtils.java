package com.obvador.app.platform.util;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    /**
     * @return a new map from each value to its key; where values repeat, the last key read wins
     */
    @NonNull
    public static <K, V> Map<V, K> invert(@NonNull Map<K, V> map) {
        Map<V, K> inverted = new HashMap<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            inverted.put(entry.getValue(), entry.getKey());
        }
        return inverted;
    }
}
