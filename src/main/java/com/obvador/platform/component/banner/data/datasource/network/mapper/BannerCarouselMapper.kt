package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

/**
 * Mapper used to convert  [NetworkBanner] to  [Banner.ImageCarouselBanner]
 *
 */
interface BannerCarouselMapper {

    /**
     * Maps [networkBanner] to a [Banner.ImageCarouselBanner]
     *
     * @param networkBanner a [NetworkBanner] to be mapped to a [Banner.ImageCarouselBanner]
     * @return a [Banner.ImageCarouselBanner]
     */
    fun map(networkBanner: NetworkBanner): Banner.ImageCarouselBanner?
}
