/*
 * Holds an immutable pair of key and value strings, fixed at construction and read back through
 * two getters.
 */
package com.quatato.android.domain.features.touchpoints;

public class TouchpointPair {
    private final String key;
    private final String value;

    public TouchpointPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
