/*
 * Holds one public int constant assigned once in a static initializer.
 */
package com.obvador.app.platform.shared.presentation;

public final class SharedIdsSecondary {

    public static final int secondaryStringId;

    static {
        secondaryStringId = 2131689475;
    }
}
