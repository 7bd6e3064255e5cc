/*
 * Barcode UI events: a found product's ids, or custom data that may be null and reassigned.
 */
package com.obvador.platform.view.barcodescanner.model

import com.obvador.platform.component.barcode.domain.model.ProductDetailIds

sealed interface BarcodeUiEvent {

    data class ProductFound(val productDetailIds: ProductDetailIds) : BarcodeUiEvent

    data class CustomEvent(var customData: Any?) : BarcodeUiEvent
}
