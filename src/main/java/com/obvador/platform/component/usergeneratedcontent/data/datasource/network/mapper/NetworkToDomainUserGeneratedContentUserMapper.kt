package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentUser

/**
 * Maps user data from a network UGC item into domain user model.
 */
interface NetworkToDomainUserGeneratedContentUserMapper {
    /**
     * Converts user attributes from a network UGC item into a domain user.
     *
     * @param networkUserGeneratedContentItem Raw network item.
     *
     * @return Domain user generated content user.
     *
     */
    fun toDomainUser(networkUserGeneratedContentItem: NetworkUserGeneratedContentItem): UserGeneratedContentUser
}
