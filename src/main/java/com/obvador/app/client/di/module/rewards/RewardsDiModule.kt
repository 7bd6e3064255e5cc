/*
 * Registers a Koin view-model factory that builds RewardsViewModel, resolving getRewards from the
 * Koin graph.
 */
package com.obvador.app.client.di.module.rewards

import com.obvador.app.client.view.rewards.viewmodel.RewardsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rewardsDiModule = module {

    viewModel<RewardsViewModel> {
        RewardsViewModel(
            getRewards = get()
        )
    }
}
