/*
 * Turns one network UGC item into a domain Image or Video item, choosing the branch from the
 * item's type field. Both builders fill the same fields in the same way. They pass the user fields
 * to userMapper and the custom data to itemCustomDataMapper, and they replace missing values with
 * defaults so the domain item never carries a null id, media, caption or list.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem
import java.util.UUID

/**
 * Implementation of [NetworkToDomainUserGeneratedContentItemMapper].
 *
 * @property userMapper Mapper for converting user-related fields.
 * @property itemCustomDataMapper Mapper for converting item custom data to domain.
 */
class NetworkToDomainUserGeneratedContentItemMapperImpl(
    private val userMapper: NetworkToDomainUserGeneratedContentUserMapper,
    private val itemCustomDataMapper: NetworkToDomainUserGeneratedContentItemCustomDataMapper,
) : NetworkToDomainUserGeneratedContentItemMapper {

    private fun toDomainImageItem(networkUserGeneratedContentItem: NetworkUserGeneratedContentItem): UserGeneratedContentItem.Image {
        // A missing id becomes a fresh random UUID, so mapping the same id-less item twice gives
        // two different ids.
        val id = networkUserGeneratedContentItem.id ?: UUID.randomUUID().toString()
        // A missing media or caption becomes an empty string, while likes and link below stay null
        // when the source or its field is absent.
        val image = networkUserGeneratedContentItem.media ?: ""
        val title = networkUserGeneratedContentItem.caption ?: ""
        val user = userMapper.toDomainUser(networkUserGeneratedContentItem)
        val likes = networkUserGeneratedContentItem.source?.likes
        // Missing productIds, tags or albums each become an empty list.
        val productIds = networkUserGeneratedContentItem.productIds ?: emptyList()
        val tags = networkUserGeneratedContentItem.tags ?: emptyList()
        val albums = networkUserGeneratedContentItem.albums ?: emptyList()
        val link = networkUserGeneratedContentItem.source?.link
        // The let only forwards customData, null included, so itemCustomDataMapper decides what a
        // missing value yields.
        val customData = networkUserGeneratedContentItem.customData.let {
            itemCustomDataMapper.toDomain(it)
        }
        return UserGeneratedContentItem.Image(id, image, title, user, likes, productIds, tags, albums, link, customData)
    }

    private fun toDomainVideoItem(networkUserGeneratedContentItem: NetworkUserGeneratedContentItem): UserGeneratedContentItem.Video {
        val id = networkUserGeneratedContentItem.id ?: UUID.randomUUID().toString()
        val video = networkUserGeneratedContentItem.media ?: ""
        val title = networkUserGeneratedContentItem.caption ?: ""
        val user = userMapper.toDomainUser(networkUserGeneratedContentItem)
        val likes = networkUserGeneratedContentItem.source?.likes
        val productIds = networkUserGeneratedContentItem.productIds ?: emptyList()
        val tags = networkUserGeneratedContentItem.tags ?: emptyList()
        val albums = networkUserGeneratedContentItem.albums ?: emptyList()
        val link = networkUserGeneratedContentItem.source?.link
        val customData = networkUserGeneratedContentItem.customData.let {
            itemCustomDataMapper.toDomain(it)
        }
        return UserGeneratedContentItem.Video(id, video, title, user, likes, productIds, tags, albums, link, customData)
    }

    /**
     * For example, a type of "VIDEO" or "Video" maps to Video, while null, "image" or any other
     * value maps to Image.
     */
    override fun toDomainItem(networkUserGeneratedContentItem: NetworkUserGeneratedContentItem): UserGeneratedContentItem {
        val type = networkUserGeneratedContentItem.type?.lowercase()
        if (type == "video") {
            return toDomainVideoItem(networkUserGeneratedContentItem)
        }
        return toDomainImageItem(networkUserGeneratedContentItem)
    }
}
