package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.domain.model.UserGeneratedCustomData

/**
 * Default mapper: a user-generated content carousel banner gives no custom data.
 */
class NullGalleryCustomDataMapper : GalleryCustomDataMapper {
    override fun map(customData: Map<String, Any?>?): UserGeneratedCustomData? = null
}
