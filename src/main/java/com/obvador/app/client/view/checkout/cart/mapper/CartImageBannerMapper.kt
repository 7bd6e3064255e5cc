/*
 * Turns a cart's custom data into at most one custom cart entry holding its image banner.
 * CompositeCartMapper places this entry ahead of the regular entries.
 */
package com.obvador.app.client.view.checkout.cart.mapper

import com.obvador.app.client.domain.model.CartContent
import com.obvador.platform.view.checkout.cart.model.CartEntry
import java.util.UUID

class CartImageBannerMapper {

    /**
     * Returns an empty list when origin is not a CartContent or its imageBanner is null. Otherwise
     * it returns one entry with a fresh random id, false and 0.
     */
    fun map(origin: Any?): List<CartEntry.CustomCartItem> {
        return (origin as? CartContent)
            ?.imageBanner
            ?.let {
                listOf(
                    CartEntry.CustomCartItem(
                        UUID.randomUUID().toString(),
                        false,
                        0,
                        it
                    )
                )
            }
            ?: emptyList()
    }
}
