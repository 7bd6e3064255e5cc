/*
 * Wraps a cart's custom data into a single custom cart entry that carries its recommendation
 * carousels. CompositeCartMapper appends this entry after the regular entries.
 */
package com.obvador.app.client.view.checkout.cart.mapper

import com.obvador.app.client.domain.model.CartContent
import com.obvador.platform.view.checkout.cart.model.CartEntry
import java.util.UUID

class CartRecommendationCarouselListMapper {

    fun map(origin: Any?): List<CartEntry.CustomCartItem> {
        // Any CartContent yields an entry, because recommendationsCarousels itself is not checked.
        // Only an origin that is not a CartContent gives an empty list.
        return (origin as? CartContent)
            ?.let {
                listOf(
                    CartEntry.CustomCartItem(
                        UUID.randomUUID().toString(),
                        false,
                        1,
                        it.recommendationsCarousels
                    )
                )
            }
            ?: emptyList()
    }
}
