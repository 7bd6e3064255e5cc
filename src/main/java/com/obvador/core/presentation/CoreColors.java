/*
 * Gives the module's color resource ids constant names; each field copies one R.color id for code
 * that reads colors by these names.
 */
package com.obvador.core.presentation;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CoreColors {

    /**
     * Private so that the class, a holder of constants only, cannot be instantiated.
     */
    private CoreColors() {
    }

    /**
     * Renaming a resource means updating the right-hand side here; the field names can stay.
     */
    public static final int negativeButton = R.color.negative_button;
    public static final int negativeButtonColor = R.color.negative_button_color;
    public static final int placeholder = R.color.placeholder;
    public static final int positiveButton = R.color.positive_button;
    public static final int positiveButtonColor = R.color.positive_button_color;
    public static final int shimmerBackground = R.color.shimmer_background;
    public static final int shimmerHighlight = R.color.shimmer_highlight;
    public static final int swipe_refresh_first = R.color.swipe_refresh_first;
    public static final int swipe_refresh_second = R.color.swipe_refresh_second;
    public static final int swipe_refresh_third = R.color.swipe_refresh_third;
    public static final int swipe_refresh_fourth = R.color.swipe_refresh_fourth;
}
