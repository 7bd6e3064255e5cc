package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentDataCustomData

/**
 * Maps the custom data of a network user-generated content feed to the domain.
 */
interface NetworkToDomainUserGeneratedContentDataCustomDataMapper {
    fun toDomain(customData: Map<String, Any>?): UserGeneratedContentDataCustomData?
}
