package com.obvador.platform.uicomponents.productcarousel.model

/**
 * Model used to define the text and onClick method for the ProductCarousel button
 */
data class ProductCarouselButtonConfig(
    val title: String,
    val clickAction: () -> Unit,
)
