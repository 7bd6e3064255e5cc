/*
 * Banner mapper that returns null for every network banner, so a BannerListMapper built on it
 * drops every banner.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner

class EmptyBannerMapper :
    Mapper<Banner.CustomBanner?, LiverpoolFCNetworkBanner> {
    override fun map(origin: LiverpoolFCNetworkBanner): Banner.CustomBanner? {
        return null
    }
}
