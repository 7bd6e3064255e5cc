package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

/**
 * [Mapper] implementation used to map a [List] of
 * [NetworkBanner] to a [List] of [Banner].
 *
 * @property networkToDomainBannerMapper used to map each [NetworkBanner] to a [Banner].
 */
internal class NetworkToDomainBannerListMapper(
    private val networkToDomainBannerMapper: Mapper<Banner?, NetworkBanner>
) : Mapper<List<Banner>, List<NetworkBanner>> {

    /**
     * Maps [List] of [NetworkBanner] [origin] to a [List] of [Banner].
     *
     * @param origin the [List] of [NetworkBanner] to be mapped.
     * @return the mapped [List] of [Banner].
     */
    override fun map(origin: List<NetworkBanner>): List<Banner> {
        // mapNotNull drops every banner whose mapper returns null, such as an image banner without
        // a positive size. The result can therefore be shorter than the input, but it keeps the
        // input order.
        return origin.mapNotNull { networkToDomainBannerMapper.map(origin = it) }
    }
}
