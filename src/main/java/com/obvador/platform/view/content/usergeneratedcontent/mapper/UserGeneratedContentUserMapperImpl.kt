package com.obvador.platform.view.content.usergeneratedcontent.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentUser
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcUser

/**
 * Public, unlike the other mapper implementations, which are internal; both user fields are copied
 * one-to-one, a user without an icon getting an empty icon URL.
 */
class UserGeneratedContentUserMapperImpl : UserGeneratedContentUserMapper {
    override fun map(user: UserGeneratedContentUser): UgcUser =
        UgcUser(
            username = user.username,
            iconUrl = user.iconUrl.orEmpty()
        )
}
