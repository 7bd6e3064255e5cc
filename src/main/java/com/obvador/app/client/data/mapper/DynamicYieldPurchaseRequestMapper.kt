/*
 * Builds the network purchase request from a domain request. It copies the value and the
 * transaction id, and converts the cart items through the list mapper, which maps each item in
 * order.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkDynamicYieldPurchaseRequest
import com.obvador.app.client.domain.model.DynamicYieldRequest

class DynamicYieldPurchaseRequestMapper(private val domainToNetworkDynamicYieldCartItemListMapper: DynamicYieldCartItemListMapper) {

    fun mapPurchaseRequest(origin: DynamicYieldRequest): NetworkDynamicYieldPurchaseRequest =
        with(origin) {
            // Arguments are positional: value, transaction id, then mapped cart items, in
            // constructor order.
            NetworkDynamicYieldPurchaseRequest(
                value,
                uniqueTransactionId,
                domainToNetworkDynamicYieldCartItemListMapper.mapCartItems(cartItems)
            )
        }
}
