package com.obvador.platform.view.barcodescanner;

/**
 * The navigation graphs of the barcode screens, each starting at its screen.
 */
public final class BarcodeDestinations {

    private BarcodeDestinations() {
    }

    public static final int scan = R.navigation.barcode_nav_graph;
    public static final int manual = R.navigation.barcode_manual_nav_graph;
}
