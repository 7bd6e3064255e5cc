package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.CarouselCustomData

/**
 * Maps the network custom data of an image carousel banner to the domain.
 */
interface ImageCarouselCustomDataMapper {
    fun map(customData: Map<String, Any?>?): CarouselCustomData?
}
