/*
 * Reads the user's rewards in three steps. It builds request headers from the country config and
 * the user held by the authentication, sends them to the rewards API service, and maps the service
 * result to the domain model.
 */
package com.obvador.app.client.data.rewards.repository

import com.obvador.app.client.data.rewards.datasource.network.apiservice.RewardsApiService
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsResultMapper
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.app.client.domain.rewards.domain.repository.RewardsRepository
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Reads the rewards from the loyalty API with the user's headers and maps them to the domain.
 */
class RewardsRepositoryImpl(
    private val rewardsApiService: RewardsApiService,
    private val rewardsResultMapper: RewardsResultMapper,
    private val headerProvider: HeaderProvider
) : RewardsRepository {

    override suspend fun fetchRewards(authentication: Authentication): PoqResult<RewardsModel, PoqError> {
        // The app id is passed as text and the app identifier as it is; the user goes both by id
        // and whole, as named arguments.
        val headers = headerProvider.createHeaders(
            authentication.countryConfig.appId.toString(),
            authentication.countryConfig.appIdentifier,
            poqUserId = authentication.user.poqUserId,
            user = authentication.user
        )
        // Headers are built anew on every call, so a changed user or country applies to the next
        // request.
        return rewardsResultMapper.mapResult(rewardsApiService.getRewards(headers))
    }
}
