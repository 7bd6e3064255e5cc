/*
 * Receives a review API service and the network wrapper, and declares no members of its own.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.ReviewApiService
import com.obvador.app.platform.domain.repository.ReviewRepository
import javax.inject.Inject

class ReviewRepositoryImpl @Inject constructor(
    private val reviewApiService: ReviewApiService,
    private val repositoryNetwork: RepositoryNetwork
) : ReviewRepository
