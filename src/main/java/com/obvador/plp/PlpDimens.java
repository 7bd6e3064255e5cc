/*
 * Exposes the product list toolbar's elevation as a dimension resource id.
 */
package com.obvador.plp;

public final class PlpDimens {

    private PlpDimens() {
    }

    public static final int toolbarElevation = R.dimen.plp_toolbar_elevation;
}
