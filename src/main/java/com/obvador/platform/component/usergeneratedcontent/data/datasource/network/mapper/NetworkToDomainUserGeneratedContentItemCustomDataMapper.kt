package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.ItemCustomData

/**
 * Maps the custom data of a network user-generated content item to the domain.
 */
interface NetworkToDomainUserGeneratedContentItemCustomDataMapper {
    fun toDomain(customData: Map<String, Any>?): ItemCustomData?
}
