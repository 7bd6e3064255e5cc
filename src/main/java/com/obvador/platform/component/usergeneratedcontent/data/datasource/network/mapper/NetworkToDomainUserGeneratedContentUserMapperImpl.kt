/*
 * Builds the domain user of a UGC item from its source's userName and userIcon.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentUser

/**
 * Implementation of [NetworkToDomainUserGeneratedContentUserMapper].
 */
class NetworkToDomainUserGeneratedContentUserMapperImpl : NetworkToDomainUserGeneratedContentUserMapper {
    override fun toDomainUser(networkUserGeneratedContentItem: NetworkUserGeneratedContentItem): UserGeneratedContentUser {
        // A missing source or userName gives an empty username, while the avatar simply stays
        // null.
        val username = networkUserGeneratedContentItem.source?.userName ?: ""
        val userAvatar = networkUserGeneratedContentItem.source?.userIcon
        return UserGeneratedContentUser(username, userAvatar)
    }
}
