/*
 * Converts one web checkout order item into a Dynamic Yield cart item, keeping the sku and
 * quantity and choosing which price to report.
 */
package com.obvador.app.client.view.checkout.webcheckout.mapper

import com.obvador.app.client.domain.model.DynamicYieldCartItem
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem

/**
 * Maps a [WebCheckoutOrderItem] object into a [DynamicYieldCartItem]
 */
class WebCheckoutOrderItemToDynamicYieldCartItemMapper {

    /**
     * A specialPrice of exactly 0.0f counts as none, so price is used: price 20.0 with
     * specialPrice 15.0 reports 15.0, while specialPrice 0.0 reports 20.0.
     */
    fun mapItem(origin: WebCheckoutOrderItem): DynamicYieldCartItem =
        DynamicYieldCartItem(
            origin.sku,
            origin.quantity,
            if (origin.specialPrice == 0.0f) origin.price else origin.specialPrice
        )
}
