/*
 * Turns a list of web checkout order items into Dynamic Yield cart items by applying the
 * single-item mapper to each element, so the result has the same length and order.
 */
package com.obvador.app.client.view.checkout.webcheckout.mapper

import com.obvador.app.client.domain.model.DynamicYieldCartItem
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem

/**
 * Maps a list of [WebCheckoutOrderItem] objects into a list of [DynamicYieldCartItem]
 */
class WebCheckoutOrderItemListMapper(
    private val webCheckoutOrderItemListToDynamicYieldCartItemMapper: WebCheckoutOrderItemToDynamicYieldCartItemMapper
) {

    /**
     * An empty input list yields an empty list, and nothing is filtered or merged.
     */
    fun mapList(origin: List<WebCheckoutOrderItem>): List<DynamicYieldCartItem> =
        origin.map { webCheckoutOrderItemListToDynamicYieldCartItemMapper.mapItem(it) }
}
