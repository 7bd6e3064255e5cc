/*
 * Names three snapshot kinds, and toString gives each one's stored short label, such as "works"
 * for IN_THE_WORKS.
 */
package com.quatato.android.domain.features.preview;

public enum SnapshotType {
    IN_THE_WORKS("works"),
    LAUNCHPAD("launchpad"),
    LIVE("live");
    private final String type;

    SnapshotType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
