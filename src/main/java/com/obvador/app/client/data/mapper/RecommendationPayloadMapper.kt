/*
 * Turns network recommendation carousels into domain carousels, one output per input, in the same
 * order.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkRecommendationsCarousel
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.platform.component.product.detail.domain.model.Reference

class RecommendationPayloadMapper {
    fun mapCarousels(origin: List<NetworkRecommendationsCarousel>): List<RecommendationsCarousel> {
        return origin.map { carousel ->
            val carouselItems = carousel.items

            // items and slotIds both come from the same item list in the same order, so index i
            // refers to one recommendation in both; a null list gives two empty lists, and missing
            // ids become empty strings.
            RecommendationsCarousel(
                title = carousel.variationTitle.orEmpty(),
                campaignId = carousel.campaignId,
                items = carouselItems?.map { Reference.Variant(id = it.productId.orEmpty(), variantId = it.variantId.orEmpty(), customData = null) }
                    ?: emptyList(),
                slotIds = carouselItems?.map { it.slotId.orEmpty() } ?: emptyList(),
            )
        }
    }
}
