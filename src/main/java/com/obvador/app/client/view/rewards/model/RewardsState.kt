/*
 * Holds what the rewards screen renders: a loading flag, the loaded rewards, an error and an
 * untyped extra value.
 */
package com.obvador.app.client.view.rewards.model

import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.platform.poqresult.PoqError

data class RewardsState(
    val isLoading: Boolean = false,
    val rewards: RewardsModel? = null,
    val poqError: PoqError? = null,
    val customState: Any? = null
)
