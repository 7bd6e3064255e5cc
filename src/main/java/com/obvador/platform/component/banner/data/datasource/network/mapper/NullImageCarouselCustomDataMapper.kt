package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.CarouselCustomData

/**
 * Default mapper: an image carousel banner gives no custom data.
 */
class NullImageCarouselCustomDataMapper : ImageCarouselCustomDataMapper {
    override fun map(customData: Map<String, Any?>?): CarouselCustomData? = null
}
