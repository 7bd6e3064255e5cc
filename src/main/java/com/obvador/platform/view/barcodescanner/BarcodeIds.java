package com.obvador.platform.view.barcodescanner;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class BarcodeIds {

    private BarcodeIds() {
    }

    public static final int barcodeNavGraph = R.id.barcode_nav_host;
}
