package com.obvador.platform.component.banner.domain.model

import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Individual item in an Image Carousel Banner
 */
data class ImageCarouselItem(
    val id: String,
    val imageUrl: String,
    val title: String?,
    val deepLink: DeepLink?,
    val customData: ItemCustomData?
) {
    /**
     * Left empty so extensions can be called as ImageCarouselItem.name().
     */
    companion object
}
