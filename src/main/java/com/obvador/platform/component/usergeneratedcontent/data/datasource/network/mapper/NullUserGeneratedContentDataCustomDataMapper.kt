/*
 * Supplies the default feed custom-data mapper, which ignores its input and returns null for every
 * map, including a null or empty one.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentDataCustomData

/**
 * Default mapper: a feed gives no custom data.
 */
internal class NullUserGeneratedContentDataCustomDataMapper : NetworkToDomainUserGeneratedContentDataCustomDataMapper {
    override fun toDomain(customData: Map<String, Any>?): UserGeneratedContentDataCustomData? = null
}
