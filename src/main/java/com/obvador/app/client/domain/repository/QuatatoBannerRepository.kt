package com.obvador.app.client.domain.repository

import com.obvador.app.client.domain.model.QuatatoBanner
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Gets the Quatato banner of an interaction path for a customer.
 */
interface QuatatoBannerRepository {

    suspend fun getBanner(path: String, customerId: String, email: String): PoqResult<QuatatoBanner, PoqError>
}
