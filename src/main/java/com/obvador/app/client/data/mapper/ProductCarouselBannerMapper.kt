/*
 * Builds a product carousel banner from a network banner, keeping only the id, title, url and
 * custom data flags.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner

class ProductCarouselBannerMapper : Mapper<Banner.ProductCarouselBanner?, LiverpoolFCNetworkBanner> {
    /**
     * A url that is null, empty or only whitespace yields null, so the carousel is dropped. A null
     * id becomes an empty string.
     */
    override fun map(origin: LiverpoolFCNetworkBanner) =
        if (origin.url.isNullOrBlank().not()) {
            with(origin) {
                Banner.ProductCarouselBanner(
                    id = (id ?: "").toString(),
                    title = title.orEmpty(),
                    url = url.orEmpty(),
                    customData = BannerCustomData(
                        isDynamicYieldBanner = isDynamicYieldBanner == true,
                        decisionId = decisionId
                    )
                )
            }
        } else {
            null
        }
}
