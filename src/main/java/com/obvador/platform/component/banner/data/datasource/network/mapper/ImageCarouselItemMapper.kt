package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkCarouselItem
import com.obvador.platform.component.banner.domain.model.ImageCarouselItem

/**
 * Mapper to map a [NetworkCarouselItem] to an [ImageCarouselItem].
 */
internal interface ImageCarouselItemMapper {

    /**
     * Maps [carouselItem] to a [ImageCarouselItem]
     *
     * @param carouselItem a [NetworkCarouselItem] to be mapped to an [ImageCarouselItem]
     * @return a [ImageCarouselItem]
     */
    fun map(carouselItem: NetworkCarouselItem): ImageCarouselItem
}
