/*
 * Builds a DynamicYieldRequest from a WebCheckoutOrder by copying the order total and client id
 * and handing the item list to WebCheckoutOrderItemListMapper, which maps each item in turn.
 */
package com.obvador.app.client.view.checkout.webcheckout.mapper

import com.obvador.app.client.domain.model.DynamicYieldRequest
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder

/**
 * Maps a [WebCheckoutOrder] object into a [DynamicYieldRequest]
 */
class DynamicYieldCartItemToWebCheckoutOrderItemMapper(
    private val webCheckoutOrderItemListToDynamicYieldCartItemListMapper: WebCheckoutOrderItemListMapper
) {

    /**
     * A null clientId becomes an empty string, the total passes through unchanged and the items
     * keep their order.
     */
    fun mapItem(origin: WebCheckoutOrder): DynamicYieldRequest =
        DynamicYieldRequest(
            origin.total,
            origin.clientId ?: "",
            webCheckoutOrderItemListToDynamicYieldCartItemListMapper.mapList(origin.items)
        )
}
