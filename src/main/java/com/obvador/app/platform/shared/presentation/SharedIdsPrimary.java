/*
 * Holds one public int constant assigned once in a static initializer.
 */
package com.obvador.app.platform.shared.presentation;

public final class SharedIdsPrimary {

    public static final int primaryResourceId;

    static {
        primaryResourceId = 2131099792;
    }
}
