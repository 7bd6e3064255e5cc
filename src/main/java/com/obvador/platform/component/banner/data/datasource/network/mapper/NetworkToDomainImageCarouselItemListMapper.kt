package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkCarouselItem
import com.obvador.platform.component.banner.domain.model.ImageCarouselItem

/**
 * Mapper to map [List] of [NetworkCarouselItem] to [List] of [ImageCarouselItem].
 *
 * @property networkToDomainImageCarouselItemMapper used to map each [NetworkCarouselItem]
 * in the list to an [ImageCarouselItem]
 * @constructor Creates an NetworkToDomainImageCarouselItemListMapper
 */
internal class NetworkToDomainImageCarouselItemListMapper(
    private val networkToDomainImageCarouselItemMapper: ImageCarouselItemMapper
) : ImageCarouselItemListMapper {

    /**
     * Maps [carouselItems] to a [List] of [ImageCarouselItem]s.
     *
     * @param carouselItems a [List] of [NetworkCarouselItem]s to be mapped to a [List] of [ImageCarouselItem]s
     * @return a [List] of [ImageCarouselItem] objects
     */
    override fun map(carouselItems: List<NetworkCarouselItem>): List<ImageCarouselItem> {
        // Keeps one output per input, in the same order, and an empty list gives an empty list.
        // Unlike the banner list mapper, no item is dropped here, because the item mapper never
        // returns null.
        return carouselItems.map { networkToDomainImageCarouselItemMapper.map(carouselItem = it) }
    }
}
