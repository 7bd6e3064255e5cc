/*
 * Builds the cart screen's entry list by wrapping another cart mapper. Custom entries derived from
 * the cart's customData are placed around the delegate's output.
 */
package com.obvador.app.client.view.checkout.cart.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.view.checkout.cart.model.CartEntry

class CompositeCartMapper(
    private val delegate: Mapper<List<CartEntry>, Cart>,
    private val cartImageBannerMapper: CartImageBannerMapper,
    private val cartRecommendationCarouselListMapper: CartRecommendationCarouselListMapper
) : Mapper<List<CartEntry>, Cart> {

    override fun map(origin: Cart): List<CartEntry> {
        val imageCarouselItems = cartImageBannerMapper.map(origin.customData)
        val originItems = delegate.map(origin)
        val recommendationsCarouselListItems = cartRecommendationCarouselListMapper.map(origin.customData)
        // The order is banner entry, then delegate entries, then carousel entry. For example, a
        // banner and three delegate entries give five entries, with the carousel entry last.
        return imageCarouselItems + originItems + recommendationsCarouselListItems
    }
}
