package com.obvador.core.presentation;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CoreDrawables {

    private CoreDrawables() {
    }

    public static final int ErrorScreen = R.drawable.error_screen;
    public static final int error = R.drawable.error;
    public static final int ic_error = R.drawable.ic_error;
    public static final int placeholder = R.drawable.placeholder;
    public static final int placeholder_background = R.drawable.placeholder_background;
}
