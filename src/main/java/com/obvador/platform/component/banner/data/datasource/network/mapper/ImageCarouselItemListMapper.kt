package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkCarouselItem
import com.obvador.platform.component.banner.domain.model.ImageCarouselItem

/**
 * Mapper to map [List] of [NetworkCarouselItem] to [List] of [ImageCarouselItem].
 */
interface ImageCarouselItemListMapper {

    /**
     * Maps [carouselItems] to a [List] of [ImageCarouselItem]s.
     *
     * @param carouselItems a [List] of [NetworkCarouselItem]s to be mapped to a [List] of [ImageCarouselItem]s
     * @return a [List] of [ImageCarouselItem] objects
     */
    fun map(carouselItems: List<NetworkCarouselItem>): List<ImageCarouselItem>
}
