/*
 * Copies the id, image url, title and deep link of a domain carousel item into a UI item.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.ImageCarouselItem
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

class ImageCarouselItemMapperImpl : ImageCarouselItemMapper {

    override fun mapImageCarouselItem(imageCarouselItem: ImageCarouselItem): UiImageCarouselItem {
        // customData is always null here, so no custom data for a single item reaches the UI.
        return UiImageCarouselItem(
            id = imageCarouselItem.id,
            imageUrl = imageCarouselItem.imageUrl,
            title = imageCarouselItem.title,
            deepLink = imageCarouselItem.deepLink,
            customData = null,
        )
    }
}
