package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCartItem
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem

/**
 * Network implementation for [Mapper] that maps a list of [UpdateCartItem] to [NetworkUpdateCart].
 *
 * @property networkToDomainUpdateCartItemListMapper the [Mapper] for the update cart items.
 */
class NetworkUpdateCartMapper(private val networkToDomainUpdateCartItemListMapper: Mapper<List<NetworkUpdateCartItem>, List<UpdateCartItem>>) : Mapper<NetworkUpdateCart, List<UpdateCartItem>> {

    override fun map(origin: List<UpdateCartItem>): NetworkUpdateCart {
        // The whole item list goes to the list mapper in one call. The second NetworkUpdateCart
        // argument is always null when this mapper builds it.
        return NetworkUpdateCart(
            networkToDomainUpdateCartItemListMapper.map(origin),
            null
        )
    }
}
