package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.ImageCustomData

/**
 * Maps the network custom data of an image banner to the domain.
 */
interface BannerImageCustomDataMapper {
    fun map(customData: Map<String, Any?>?): ImageCustomData?
}
