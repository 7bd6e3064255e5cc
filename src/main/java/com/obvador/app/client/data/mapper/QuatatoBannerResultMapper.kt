/*
 * Converts a network banner result into a domain banner result by applying the item mapper's
 * mapQuatatoBanner through mapPoqResult. The error type is PoqError on both sides.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkQuatatoBanner
import com.obvador.app.client.data.network.apiservices.mapPoqResult
import com.obvador.app.client.domain.model.QuatatoBanner
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class QuatatoBannerResultMapper(
    private val networkToDomainQuatatoBannerMapper: ItemMapper
) {
    fun mapQuatatoBanner(
        origin: PoqResult<NetworkQuatatoBanner, PoqError>
    ): PoqResult<QuatatoBanner, PoqError> {
        return origin.mapPoqResult(networkToDomainQuatatoBannerMapper::mapQuatatoBanner)
    }
}
