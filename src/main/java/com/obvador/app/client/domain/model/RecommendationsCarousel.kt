package com.obvador.app.client.domain.model

import com.obvador.platform.component.banner.domain.model.CustomData
import com.obvador.platform.component.product.detail.domain.model.Reference2

/**
 * A carousel of products that Dynamic Yield recommends, shown in place of the home product
 * carousel banner whose id is its campaign id.
 *
 * @property slotIds the Dynamic Yield slot of each item, reported when the item is clicked
 */
data class RecommendationsCarousel(
    val title: String,
    val campaignId: Int?,
    val items: List<Reference2>,
    val slotIds: List<String>
) : CustomData {

    val id: Int? get() = campaignId

    val bannerId: String get() = campaignId?.toString().orEmpty()

    val products: List<Reference2> get() = items
}
