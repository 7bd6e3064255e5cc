package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.ItemCustomData

/**
 * Maps the network custom data of an item of an image carousel to the domain.
 */
interface BannerImageCarouselItemCustomDataMapper {
    fun map(customData: Map<String, Any?>?): ItemCustomData?
}
