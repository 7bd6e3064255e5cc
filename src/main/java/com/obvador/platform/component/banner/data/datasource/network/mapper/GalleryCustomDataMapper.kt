package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.UserGeneratedCustomData

/**
 * Maps the network custom data of a user-generated content carousel banner to the domain.
 */
interface GalleryCustomDataMapper {
    fun map(customData: Map<String, Any?>?): UserGeneratedCustomData?
}
