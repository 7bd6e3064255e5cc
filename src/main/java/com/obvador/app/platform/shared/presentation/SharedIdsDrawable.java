/*
 * Holds three public int constants fixed in a static initializer, so they are not compile-time
 * constants inlined into callers.
 */
package com.obvador.app.platform.shared.presentation;

public final class SharedIdsDrawable {

    public static final int firstDrawableId;

    public static final int secondDrawableId;

    public static final int thirdDrawableId;

    static {
        firstDrawableId = 2131230841;
        secondDrawableId = 2131230845;
        thirdDrawableId = 2131230848;
    }
}
