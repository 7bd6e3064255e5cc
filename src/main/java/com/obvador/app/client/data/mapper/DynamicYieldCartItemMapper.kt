package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkDynamicYieldCartItem
import com.obvador.app.client.domain.model.DynamicYieldCartItem

class DynamicYieldCartItemMapper {

    /**
     * Arguments are positional: productId, quantity, itemPrice must match the constructor order.
     */
    fun mapCartItem(origin: DynamicYieldCartItem): NetworkDynamicYieldCartItem =
        with(origin) { NetworkDynamicYieldCartItem(productId, quantity, itemPrice) }
}
