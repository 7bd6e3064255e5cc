package com.obvador.app.client.view.rewards.viewmodel

import androidx.lifecycle.viewModelScope
import com.obvador.app.client.domain.rewards.domain.interactor.RewardsInteractor
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.app.client.view.rewards.model.RewardsState
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel of fragment rewards.
 *
 * This class is responsible for executing the interactors and set or clear the UI state.
 *
 * [getRewards] is the use case for getting the rewards.
 */
internal class RewardsViewModel(
    private val getRewards: RewardsInteractor
) : DisposableViewModel(), RewardsViewModelContract {

    /**
     * Global state of UI.
     */
    private val mutableState = MutableStateFlow(RewardsState())

    /**
     * State of all rewards screen, exposed through the contract as a read-only StateFlow.
     */
    override val state: MutableStateFlow<RewardsState>
        get() = mutableState

    /**
     * Stores in the current state the rewards retrieved from the service.
     */
    private fun setRewards(rewards: RewardsModel) = this.mutableState.update {
        // Clearing poqError lets a successful retry remove an earlier error, and isLoading is
        // reset here because getAvailableRewards set it.
        it.copy(rewards = rewards, isLoading = false, poqError = null)
    }

    /**
     * Stores in the current state the error retrieved from the service.
     */
    private fun setError(error: PoqError) = this.mutableState.update {
        // Rewards are nulled so old rewards are never shown together with the error.
        it.copy(poqError = error, isLoading = false, rewards = null)
    }

    /**
     * Executes the interactor to get the rewards and set or clear the loading state.
     * @see RewardsViewModelContract.getAvailableRewards
     */
    override fun getAvailableRewards() {
        // Only isLoading changes here, so any earlier rewards or error stay in the state until the
        // request finishes.
        mutableState.update {
            it.copy(isLoading = true)
        }
        // viewModelScope cancels the request when the ViewModel is cleared. Each call starts its
        // own coroutine, so overlapping calls each write the state and the last to finish wins.
        viewModelScope.launch {
            when (val result = getRewards.execute()) {
                is PoqResult.Success -> setRewards(result.value)
                is PoqResult.Failure -> setError(result.error)
            }
        }
    }
}
