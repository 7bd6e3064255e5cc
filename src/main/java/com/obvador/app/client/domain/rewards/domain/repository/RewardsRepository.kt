/*
 * Declares one suspending lookup that takes an Authentication and returns either a RewardsModel or
 * a PoqError wrapped in PoqResult.
 */
package com.obvador.app.client.domain.rewards.domain.repository

import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

interface RewardsRepository {

    suspend fun fetchRewards(authentication: Authentication): PoqResult<RewardsModel, PoqError>
}
