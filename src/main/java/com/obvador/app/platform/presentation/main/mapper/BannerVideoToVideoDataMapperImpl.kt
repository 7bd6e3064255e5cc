package com.obvador.app.platform.presentation.main.mapper

import android.os.Parcelable
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.video.model.VideoData

class BannerVideoToVideoDataMapperImpl(
    private val bannerCustomDataToParcelableMapper: Mapper<Parcelable?, Any?>,
) : BannerVideoToVideoDataMapper {

    override fun toVideoData(bannerVideo: Banner.VideoBanner, indexOfFirstVideoBanner: Int, currentIndex: Int): VideoData {
        // Only the first video banner in the list gets playWhenReady. If indexOfFirstVideoBanner
        // is -1, no index matches, so none plays.
        return VideoData.Url(
            url = bannerVideo.url,
            showControls = false,
            playWhenReady = indexOfFirstVideoBanner == currentIndex,
            customData = bannerCustomDataToParcelableMapper.map(bannerVideo.customData)
        )
    }
}
