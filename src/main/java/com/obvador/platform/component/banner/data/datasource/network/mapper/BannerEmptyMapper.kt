/*
 * Maps any network banner to no CustomBanner at all: map ignores its input and always returns
 * null.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

class BannerEmptyMapper : Mapper<Banner.CustomBanner?, NetworkBanner> {
    override fun map(origin: NetworkBanner): Banner.CustomBanner? = null
}
