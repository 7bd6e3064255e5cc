package com.obvador.app.client.di.module.rewards

import com.obvador.app.client.view.rewards.viewmodel.RewardsViewModel
import com.obvador.app.client.view.rewards.viewmodel.RewardsViewModelContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rewardsDiModule = module {

    // Bound as the contract type, so injection sites must request RewardsViewModelContract, not
    // RewardsViewModel.
    viewModel<RewardsViewModelContract> {
        RewardsViewModel(
            getRewards = get()
        )
    }
}
