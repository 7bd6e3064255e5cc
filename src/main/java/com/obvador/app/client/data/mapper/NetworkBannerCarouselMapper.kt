/*
 * Contract for turning a network banner into an image carousel banner, or null.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

interface NetworkBannerCarouselMapper {
    fun map(networkBanner: LiverpoolFCNetworkBanner): Banner.ImageCarouselBanner?
}
