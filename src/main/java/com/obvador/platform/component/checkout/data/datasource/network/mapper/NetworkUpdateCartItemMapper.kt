package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCartItem
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem

/**
 * Network implementation for [Mapper] that maps a [UpdateCartItem] object to [NetworkUpdateCartItem].
 *
 * @property customDataMapper the [Mapper] for the update cart item custom data.
 */
class NetworkUpdateCartItemMapper(
    private val customDataMapper: Mapper<Map<String, Any>, Any>
) : Mapper<NetworkUpdateCartItem, UpdateCartItem> {

    override fun map(origin: UpdateCartItem): NetworkUpdateCartItem {
        // The domain cartItemId becomes id, and quantity and isDeleted pass unchanged. A null
        // customData stays null instead of being passed to customDataMapper.
        return NetworkUpdateCartItem(
            cartItemId = origin.cartItemId,
            quantity = origin.quantity,
            deleted = origin.deleted,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
