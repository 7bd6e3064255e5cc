package com.obvador.app.client.domain.model

/**
 * What the bag shows besides its items: a banner and recommendation carousels.
 */
data class CartContent(
    val imageBanner: CartImageBanner?,
    val recommendationsCarousels: List<RecommendationsCarousel>,
)
