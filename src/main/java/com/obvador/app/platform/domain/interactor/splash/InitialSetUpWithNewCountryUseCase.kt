/*
 * Stores the chosen country config, then runs the initial set-up only if that write reports
 * success; an unsuccessful write result is passed through unchanged, so the set-up never runs
 * against an unsaved country.
 */
package com.obvador.app.platform.domain.interactor.splash

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import io.reactivex.Single
import javax.inject.Inject

class InitialSetUpWithNewCountryUseCase @Inject constructor(
    private val countryConfigRepository: CountryConfigRepository,
    private val initialSetUpUseCase: InitialSetUpUseCase
) {
    fun execute(countryConfig: CountryConfig): Single<RepositoryModel<Unit>> =
        countryConfigRepository.setCountryConfig(countryConfig)
            .firstOrError()
            .flatMap { resolveInitialSetUp(it) }

    private fun resolveInitialSetUp(it: RepositoryModel<Unit>): Single<RepositoryModel<Unit>> =
        if (it.isSuccessful)
            /**
             * Its result, including a failed settings read, becomes this use case's result.
             */
            initialSetUpUseCase.initialize()
        else
            Single.just(it)
}
