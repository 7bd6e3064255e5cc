/*
 * Builds a UI video item from a video banner by copying its display fields and leaving playback
 * data to BannerVideoToVideoDataMapper.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

class DomainToUiVideoMapperImpl(
    private val bannerVideoToVideoDataMapper: BannerVideoToVideoDataMapper,
) : DomainToUiVideoMapper {

    /**
     * Both indexes pass through unchanged, and the playback mapper compares them. A video
     * therefore plays when ready only if the caller gives positions from the same list.
     */
    override fun mapVideo(videoBanner: Banner.VideoBanner, indexOfFirstVideoBanner: Int, currentIndex: Int): BannerItem.Video {
        return BannerItem.Video(
            id = videoBanner.id,
            deepLink = videoBanner.deeplink,
            title = videoBanner.title,
            actionType = videoBanner.actionType,
            videoData = bannerVideoToVideoDataMapper.toVideoData(
                bannerVideo = videoBanner,
                indexOfFirstVideoBanner = indexOfFirstVideoBanner,
                currentIndex = currentIndex
            ),
            width = videoBanner.width,
            height = videoBanner.height,
        )
    }
}
