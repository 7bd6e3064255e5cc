/*
 * Picks the splash set-up path from the first emission of the stored country-selected flag: a
 * failed read becomes an unsuccessful model with its message, a selected country runs the general
 * initial set-up, and no selection falls through to country configuration.
 */
package com.obvador.app.platform.domain.interactor.splash

import com.obvador.app.platform.domain.extension.mapData
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import io.reactivex.Single
import javax.inject.Inject

class CountrySelectionUseCase @Inject constructor(
    private val countryConfigRepository: CountryConfigRepository,
    private val initialSetUpUseCase: InitialSetUpUseCase,
    private val configureCountryUseCase: ConfigureCountryUseCase
) {
    fun execute(): Single<RepositoryModel<List<CountryConfig>>> =
        countryConfigRepository.observeCountrySelected()
            .firstOrError()
            .flatMap { if (it.isSuccessful) chooseSetUpPath(it.data) else Single.just(RepositoryModel.createUnsuccessfulModel(it.message)) }

    private fun chooseSetUpPath(isCountrySelected: Boolean): Single<RepositoryModel<List<CountryConfig>>> =
        if (isCountrySelected)
            /**
             * The Unit result is mapped to an empty list so both branches share one type, and an
             * empty list keeps the multi-country check in SplashNavigationUseCase false.
             */
            initialSetUpUseCase.initialize().mapData { emptyList<CountryConfig>() }
        else
            configureCountryUseCase.execute()
}
