/*
 * Converts domain cart items to network cart items one at a time with the per-item mapper, keeping
 * their order and count.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkDynamicYieldCartItem
import com.obvador.app.client.domain.model.DynamicYieldCartItem

class DynamicYieldCartItemListMapper(private val domainToNetworkDynamicYieldCartItemMapper: DynamicYieldCartItemMapper) {

    fun mapCartItems(origin: List<DynamicYieldCartItem>): List<NetworkDynamicYieldCartItem> {
        return origin.map { domainToNetworkDynamicYieldCartItemMapper.mapCartItem(it) }
    }
}
