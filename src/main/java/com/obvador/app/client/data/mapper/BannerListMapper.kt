/*
 * Maps network banners to domain banners with the injected mapper and drops any it maps to null,
 * so the result may be shorter than the input.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner

class BannerListMapper(
    private val networkToDomainBannerMapper: Mapper<Banner?, LiverpoolFCNetworkBanner>
) : Mapper<List<Banner>, List<LiverpoolFCNetworkBanner>> {

    override fun map(origin: List<LiverpoolFCNetworkBanner>): List<Banner> =
        origin.mapNotNull { networkToDomainBannerMapper.map(it) }
}
