package com.obvador.platform.component.barcode.domain.analytics

import com.obvador.platform.component.barcode.domain.model.ProductDetailIds

/**
 * Interface which defines the necessary methods for tracking BarcodeScan.
 */
interface BarcodeScanTracker {

    /**
     * Tracks a successful barcode scan.
     *
     * @param scanType the {@link ScanType}
     * @param barcode the Barcode
     * @param productDetailIds the {@link ProductDetailIds}
     */
    fun trackSuccessfulScan(
        scanType: ScanType,
        barcode: String,
        productDetailIds: ProductDetailIds
    )

    /**
     * Tracks an unsuccessful barcode scan.
     *
     * @param scanType the {@link ScanType}
     * @param barcode the Barcode
     */
    fun trackUnsuccessfulScan(
        scanType: ScanType,
        barcode: String
    )
}
