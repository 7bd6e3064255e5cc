/*
 * Declares how domain banners become UI banner items, given the list that is already shown.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

interface BannerListMapper {

    fun mapBannerList(bannerList: List<Banner>, currentList: List<BannerItem>?): List<BannerItem>
}
