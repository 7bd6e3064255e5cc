/*
 * Converts details-screen arguments into a user-generated content request, or null when no request
 * can be built.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs

interface UserGeneratedContentDetailsMapper {
    fun map(args: UserGeneratedContentDetailsArgs): UserGeneratedContentRequest?
}
