package com.obvador.app.client.view.rewards.viewmodel

import com.obvador.app.client.view.rewards.model.RewardsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for rewards ViewModel.
 *
 * This interface is responsible for fetching the rewards from the interactor.
 */
interface RewardsViewModelContract {

    /**
     * Publicly published state of all rewards screen, cannot be modified.
     */
    val state: StateFlow<RewardsState>

    /** Fetches the available rewards. */
    fun getAvailableRewards()
}
