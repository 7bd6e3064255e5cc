/*
 * Builds a content request from details arguments only when at least one filter is present: a
 * product id, a non-empty tag list or a non-empty album list.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs

internal class UserGeneratedContentDetailsMapperImpl(
    private val customDataMapper: UserGeneratedContentCustomDataMapper,
) : UserGeneratedContentDetailsMapper {

    override fun map(args: UserGeneratedContentDetailsArgs): UserGeneratedContentRequest? {
        // Example: productId null, tags empty and albums ["summer"] give a request, while all
        // three empty give null; customData alone never yields a request.
        return if (
            args.productId != null ||
            args.tags.isNotEmpty() ||
            args.albums.isNotEmpty()
        ) {
            UserGeneratedContentRequest(
                productId = args.productId,
                tags = args.tags,
                albums = args.albums,
                customData = customDataMapper.map(args.customData)
            )
        } else {
            null
        }
    }
}
