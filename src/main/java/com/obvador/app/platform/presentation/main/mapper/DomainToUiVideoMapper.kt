/*
 * Builds a UI video item; the two indexes let an implementation pick out the first video banner.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

interface DomainToUiVideoMapper {

    fun mapVideo(videoBanner: Banner.VideoBanner, indexOfFirstVideoBanner: Int, currentIndex: Int): BannerItem.Video
}
