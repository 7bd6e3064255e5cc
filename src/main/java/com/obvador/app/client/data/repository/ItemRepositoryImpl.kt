/*
 * Fetches a banner for a path, customer id and e-mail from the API service, then turns the service
 * result into the domain result through the mapper. It keeps no state and adds no caching.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.mapper.QuatatoBannerResultMapper
import com.obvador.app.client.data.network.apiservices.QuatatoApiService
import com.obvador.app.client.domain.model.QuatatoBanner
import com.obvador.app.client.domain.repository.QuatatoBannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Gets the Quatato banner through [QuatatoApiService] and maps it to the domain banner.
 */
class ItemRepositoryImpl(
    private val quatatoApiService: QuatatoApiService,
    private val quatatoBannerResultMapper: QuatatoBannerResultMapper
) : QuatatoBannerRepository {

    /**
     * The service result, success or error, goes straight to the mapper, which alone decides the
     * returned result.
     */
    override suspend fun getBanner(path: String, customerId: String, email: String): PoqResult<QuatatoBanner, PoqError> =
        quatatoBannerResultMapper.mapQuatatoBanner(quatatoApiService.getBanner(path, customerId, email))
}
