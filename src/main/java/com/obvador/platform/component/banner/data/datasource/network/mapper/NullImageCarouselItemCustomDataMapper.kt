package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.ItemCustomData

/**
 * Default mapper: an image carousel item gives no custom data.
 */
class NullImageCarouselItemCustomDataMapper : BannerImageCarouselItemCustomDataMapper {
    override fun map(customData: Map<String, Any?>?): ItemCustomData? = null
}
