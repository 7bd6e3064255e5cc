package com.quatato;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int th_bool_entry_icon_color = R.color.th_bool_entry_icon_color;
    public static final int th_numeric_entry_icon_color = R.color.th_numeric_entry_icon_color;
    public static final int th_string_entry_icon_color = R.color.th_string_entry_icon_color;
}
