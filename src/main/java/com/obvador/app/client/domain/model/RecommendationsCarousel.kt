package com.obvador.app.client.domain.model

import com.obvador.platform.component.banner.domain.model.CustomData
import com.obvador.platform.component.product.detail.domain.model.Reference

/**
 * A carousel of recommended products; slotIds holds the slot of each item, in the same order.
 */
data class RecommendationsCarousel(
    val title: String,
    val campaignId: Int?,
    val items: List<Reference>,
    val slotIds: List<String>,
) : CustomData
