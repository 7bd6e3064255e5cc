/*
 * Exposes the colour swatches switch as a boolean resource id constant.
 */
package com.obvador.plp;

public final class PlpBooleans {

    private PlpBooleans() {
    }

    public static final int USE_COLOR_SWATCHES = R.bool.use_color_swatches;
}
