package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.video.model.VideoData

/**
 * Maps a [Banner.VideoBanner] to [VideoData]
 */
interface BannerVideoToVideoDataMapper {

    /**
     * Provides the [VideoData] from [Banner.VideoBanner]
     */
    fun toVideoData(bannerVideo: Banner.VideoBanner, indexOfFirstVideoBanner: Int, currentIndex: Int): VideoData
}
