/*
 * Converts one domain image carousel item into its UI form.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.ImageCarouselItem
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

interface ImageCarouselItemMapper {

    fun mapImageCarouselItem(imageCarouselItem: ImageCarouselItem): UiImageCarouselItem
}
