/*
 * Maps each domain image carousel item through the single-item mapper, keeping order and count, so
 * an empty list gives an empty list.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.ImageCarouselItem
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

class ImageCarouselItemListMapperImpl(
    private val domainToUiImageCarouselItemMapper: ImageCarouselItemMapper,
) : ImageCarouselItemListMapper {

    override fun mapImageCarouselItems(items: List<ImageCarouselItem>): List<UiImageCarouselItem> {
        return items.map { imageCarouselItem ->
            domainToUiImageCarouselItemMapper.mapImageCarouselItem(imageCarouselItem)
        }
    }
}
