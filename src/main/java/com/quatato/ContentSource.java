package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the interaction regions of the content, by interaction key.
 */
public final class ContentSource {
    private final Map<String, InteractionRegionResponse> regions = new ConcurrentHashMap<>();

    public InteractionRegionResponse get(String key) {
        return key == null ? null : regions.get(key);
    }
}
