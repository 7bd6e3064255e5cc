package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkDynamicYieldPurchaseRequest
import com.obvador.app.client.domain.model.DynamicYieldRequest

class DynamicYieldPurchaseRequestMapper(private val domainToNetworkDynamicYieldCartItemListMapper: DynamicYieldCartItemListMapper) {

    fun mapPurchaseRequest(origin: DynamicYieldRequest): NetworkDynamicYieldPurchaseRequest =
        with(origin) {
            // Arguments are positional: userId, sessionId, then mapped cart items, in constructor
            // order.
            NetworkDynamicYieldPurchaseRequest(
                userId,
                sessionId,
                domainToNetworkDynamicYieldCartItemListMapper.mapCartItems(cartItems)
            )
        }
}
