/*
 * Binds RewardsInteractor to RewardsInteractorImpl and gives it the rewards repository and the
 * authentication info provider from the Koin container.
 */
package com.obvador.app.client.di.module.rewards

import com.obvador.app.client.domain.rewards.domain.interactor.RewardsInteractor
import com.obvador.app.client.domain.rewards.domain.interactor.RewardsInteractorImpl
import com.obvador.app.client.domain.rewards.domain.repository.RewardsRepository
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin Rewards interactor definitions for dependency injection
 */
val rewardsInteractorModule: Module = module {
    // Factory scope means each lookup builds a new interactor, and both dependencies must be
    // registered in loaded modules.
    factory<RewardsInteractor> {
        RewardsInteractorImpl(get<RewardsRepository>(), get<GetAuthenticationInfo>())
    }
}
