package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentData

/**
 * Maps raw network user generated content into domain-level content data.
 */
interface NetworkToDomainUserGeneratedContentMapper {
    /**
     * Converts the network model into [UserGeneratedContentData].
     *
     * @param networkUserGeneratedContent Raw network user generated content payload.
     *
     * @return Domain-level user generated content data.
     *
     */
    fun toDomain(networkUserGeneratedContent: NetworkUserGeneratedContent?): UserGeneratedContentData
}
