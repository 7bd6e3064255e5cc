/*
 * Converts a domain content author into the UI user model shown with each media item.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentUser
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcUser

interface UserGeneratedContentUserMapper {
    fun map(user: UserGeneratedContentUser): UgcUser
}
