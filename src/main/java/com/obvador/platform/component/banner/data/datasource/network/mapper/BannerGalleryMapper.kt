/*
 * Builds a user-generated-content carousel banner from a network banner, copying its fields and
 * handing custom data to GalleryCustomDataMapper.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

class BannerGalleryMapper(
    private val customDataMapper: GalleryCustomDataMapper,
) : BannerMapper {
    /**
     * Never returns null: a missing id becomes an empty string, missing tags or albums become
     * empty, and the description fills subtitle.
     */
    override fun map(networkBanner: NetworkBanner): Banner.UserGeneratedContentCarouselBanner {
        return Banner.UserGeneratedContentCarouselBanner(
            id = networkBanner.id?.toString().orEmpty(),
            title = networkBanner.title,
            subtitle = networkBanner.description,
            tags = networkBanner.tags.orEmpty(),
            albums = networkBanner.albums.orEmpty(),
            customData = customDataMapper.map(networkBanner.customData)
        )
    }
}
