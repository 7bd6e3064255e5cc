/*
 * Maps a network banner to a recently viewed banner that carries only its id and custom data.
 * There is no validation, so the result is never null.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner

class RecentlyViewedBannerMapper : Mapper<Banner.RecentlyViewedBanner, LiverpoolFCNetworkBanner> {
    /**
     * The comparison isDynamicYieldBanner == true turns a null flag into false.
     */
    override fun map(origin: LiverpoolFCNetworkBanner) =
        with(origin) {
            Banner.RecentlyViewedBanner(
                id = (id ?: "").toString(),
                customData = BannerCustomData(
                    isDynamicYieldBanner = isDynamicYieldBanner == true,
                    decisionId = decisionId
                )
            )
        }
}
