package com.obvador.platform.view.barcodescanner;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class BarcodeLayouts {

    private BarcodeLayouts() {
    }

    public static final int activityBarcodeManual = R.layout.activity_barcode_manual;
    public static final int activityBarcodeScanner = R.layout.activity_barcode_scanner;
}
