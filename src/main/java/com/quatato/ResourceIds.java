/*
 * Constant ids: two fixed integer values plus the tablet boolean resource.
 */
package com.quatato;

public final class ResourceIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131034140;
        secondId = 2131034141;
    }

    public static final int isTablet = R.bool.is_tablet;
}
