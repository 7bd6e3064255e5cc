/*
 * Reports the outcome of a barcode lookup as an analytics event. Both tracking methods build an
 * event named barcodeScan on the Catalogue screen with the scan type as scan or manual, the
 * barcode under ean, and a result of successful or unsuccessful. Only the successful one adds the
 * product's id, listing id and name. Each event goes straight to the analytics repository, and no
 * state is kept between calls.
 */
package com.obvador.platform.component.barcode.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds

/**
 * {@link BarcodeScanTracker} implementation.
 *
 * @param analytics the {@link AnalyticsRepository}
 */
internal class BarcodeScanTrackerImpl(
    private val analytics: AnalyticsRepository
) : BarcodeScanTracker {

    /**
     * Event keys and values are shared by both tracking methods, so renaming one changes what
     * every matching event sends.
     */
    companion object {
        private const val NAME_EVENT = "barcodeScan"

        private const val NAME_SCREEN = "Catalogue"

        private const val PROPERTY_TYPE = "type"

        private const val PROPERTY_EAN = "ean"

        private const val PROPERTY_RESULT = "result"

        private const val PROPERTY_PRODUCT_ID = "productId"

        /**
         * Filled from the product's listingId, not from a separate external id.
         */
        private const val PROPERTY_EXTERNAL_ID = "externalId"

        private const val PROPERTY_PRODUCT_TITLE = "productTitle"

        private const val VALUE_SCAN = "scan"

        private const val VALUE_MANUAL = "manual"

        private const val RESULT_SUCCESSFUL = "successful"

        private const val RESULT_UNSUCCESSFUL = "unsuccessful"
    }

    /**
     * Generates the {@link ScanType} string equivalent.
     *
     * @param scanType the {@link ScanType}
     *
     * @return the string equivalent
     */
    private fun scanTypeToString(scanType: ScanType) =
        when (scanType) {
            // With no else branch, a new ScanType value fails to compile until it is mapped here.
            ScanType.SCAN -> VALUE_SCAN
            ScanType.MANUAL -> VALUE_MANUAL
        }

    override fun trackSuccessfulScan(
        scanType: ScanType,
        barcode: String,
        productDetailIds: ProductDetailIds
    ) {
        // For example, a manual entry of 123 that finds a product sends type manual, ean 123,
        // result successful, then productId, externalId and productTitle.
        val event: AnalyticsEvent =
            AnalyticsEvent.builder(2)
                .screen(NAME_SCREEN)
                .name(NAME_EVENT)
                .property(PROPERTY_TYPE, scanTypeToString(scanType))
                .property(PROPERTY_EAN, barcode)
                .property(PROPERTY_RESULT, RESULT_SUCCESSFUL)
                .property(PROPERTY_PRODUCT_ID, productDetailIds.id)
                .property(PROPERTY_EXTERNAL_ID, productDetailIds.listingId)
                .property(PROPERTY_PRODUCT_TITLE, productDetailIds.name)
                .build()
        analytics.track(event = event)
    }

    override fun trackUnsuccessfulScan(
        scanType: ScanType,
        barcode: String
    ) {
        // Stops after the result property, as there is no product to describe.
        val event: AnalyticsEvent =
            AnalyticsEvent.builder(2)
                .screen(NAME_SCREEN)
                .name(NAME_EVENT)
                .property(PROPERTY_TYPE, scanTypeToString(scanType))
                .property(PROPERTY_EAN, barcode)
                .property(PROPERTY_RESULT, RESULT_UNSUCCESSFUL)
                .build()
        analytics.track(event = event)
    }
}
