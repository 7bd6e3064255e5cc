/*
 * Maps a network banner to a user-generated content carousel banner, passing its custom data
 * through the injected GalleryCustomDataMapper.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.platform.component.banner.data.datasource.network.mapper.GalleryCustomDataMapper
import com.obvador.platform.component.banner.domain.model.Banner

class UserGeneratedContentBannerMapper(
    private val customDataMapper: GalleryCustomDataMapper
) : NetworkBannerFeatureMapper {

    /**
     * The id, tags and albums default to empty when missing. The title and description pass
     * through unchanged, with the description becoming the subtitle.
     */
    override fun map(networkBanner: LiverpoolFCNetworkBanner): Banner.UserGeneratedContentCarouselBanner {
        val id = networkBanner.id?.toString().orEmpty()
        val title = networkBanner.title
        val description = networkBanner.description
        val tags = networkBanner.tags.orEmpty()
        val albums = networkBanner.albums.orEmpty()
        val albumsSlugs = null
        val customData = customDataMapper.map(networkBanner.customData)

        return Banner.UserGeneratedContentCarouselBanner(
            id = id,
            title = title,
            subtitle = description,
            tags = tags,
            albums = albums,
            customData = customData
        )
    }
}
