package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

/**
 * Mapper used to convert  [NetworkBanner] to  [Banner]
 *
 */
interface BannerMapper {

    /**
     * Maps [networkBanner] to a [Banner]
     *
     * @param networkBanner a [NetworkBanner] to be mapped to a [Banner]
     * @return a [Banner.UserGeneratedContentCarouselBanner]
     */
    fun map(networkBanner: NetworkBanner): Banner.UserGeneratedContentCarouselBanner

}
