/*
 * Wraps one string as a key, set once and with no accessor.
 */
package com.quatato.android.domain.features.touchpoints;

public final class TouchpointKey {

    private final String value;

    public TouchpointKey(final String value) {
        this.value = value;
    }
}
