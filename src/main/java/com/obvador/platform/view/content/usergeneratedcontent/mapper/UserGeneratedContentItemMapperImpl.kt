/*
 * Maps a domain content item to the UI media model by its subtype: Image becomes UgcImage and
 * Video becomes UgcVideo. Every field is copied across unchanged except the user, which the
 * injected user mapper converts.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

internal class UserGeneratedContentItemMapperImpl(
    private val domainToUiUserGeneratedContentUserMapper: UserGeneratedContentUserMapper,
) : UserGeneratedContentItemMapper {

    /**
     * The when has no else branch, so it compiles only while Image and Video cover every subtype
     * of the domain item; a new subtype must get its own branch here.
     */
    override fun map(item: UserGeneratedContentItem): UgcMedia = when (item) {
        is UserGeneratedContentItem.Image -> with(item) {
            // This branch and the Video one differ only in the UI type they build, so a field
            // added to one must be added to the other.
            UgcMedia.UgcImage(
                id = id,
                mediaUrl = mediaUrl,
                caption = caption,
                user = domainToUiUserGeneratedContentUserMapper.map(user),
                likes = likes,
                productIds = productIds,
                tags = tags,
                albums = albums,
                webLink = webLink,
                customData = customData,
            )
        }
        is UserGeneratedContentItem.Video -> with(item) {
            UgcMedia.UgcVideo(
                id = id,
                mediaUrl = mediaUrl,
                caption = caption,
                user = domainToUiUserGeneratedContentUserMapper.map(user),
                likes = likes,
                productIds = productIds,
                tags = tags,
                albums = albums,
                webLink = webLink,
                customData = customData,
            )
        }
    }
}
