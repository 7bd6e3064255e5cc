/*
 * Reads the current authentication info and passes it to the rewards repository. The repository's
 * result is returned unchanged.
 */
package com.obvador.app.client.domain.rewards.domain.interactor

import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.app.client.domain.rewards.domain.repository.RewardsRepository
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Fetches the rewards of the user that is signed in now.
 */
class RewardsInteractorImpl(
    private val rewardsRepository: RewardsRepository,
    private val getAuthentication: GetAuthenticationInfo
) : RewardsInteractor {

    /**
     * getAuthentication is invoked on each execute, so every fetch uses the authentication info
     * available at that call.
     */
    override suspend fun execute(): PoqResult<RewardsModel, PoqError> =
        rewardsRepository.fetchRewards(getAuthentication())
}
