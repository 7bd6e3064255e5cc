/*
 * Declares one suspend call that returns the rewards model on success or a PoqError on failure.
 */
package com.obvador.app.client.domain.rewards.domain.interactor

import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Gives the current user's loyalty rewards.
 */
interface RewardsInteractor {
    suspend fun execute(): PoqResult<RewardsModel, PoqError>
}
