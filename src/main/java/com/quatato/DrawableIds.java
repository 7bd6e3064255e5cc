/*
 * Drawable resource ids used by this module, each copying the R.drawable field of matching name.
 */
package com.quatato;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class DrawableIds {

    /**
     * Holds only constants, so it cannot be instantiated from outside.
     */
    private DrawableIds() {
    }

    public static final int a = R.drawable.a;
    public static final int f = R.drawable.f;
    public static final int g = R.drawable.g;
    /**
     * One background per numbered highlight type; the fields run 1 to 4 and 6 to 10, so code
     * mapping a type number to a field must not assume every number in that range has one.
     */
    public static final int highlightType10Background = R.drawable.highlight_type10_background;
    public static final int highlightType1Background = R.drawable.highlight_type1_background;
    public static final int highlightType2Background = R.drawable.highlight_type2_background;
    public static final int highlightType3Background = R.drawable.highlight_type3_background;
    public static final int highlightType4Background = R.drawable.highlight_type4_background;
    public static final int highlightType6Background = R.drawable.highlight_type6_background;
    public static final int highlightType7Background = R.drawable.highlight_type7_background;
    public static final int highlightType8Background = R.drawable.highlight_type8_background;
    public static final int highlightType9Background = R.drawable.highlight_type9_background;
    public static final int i = R.drawable.i;
}
