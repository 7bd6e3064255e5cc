package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.BannerTrackable

/**
 * Maps the network custom data of a video banner to the domain.
 */
interface VideoCustomDataMapper {
    fun map(customData: Map<String, Any?>?): BannerTrackable?
}
