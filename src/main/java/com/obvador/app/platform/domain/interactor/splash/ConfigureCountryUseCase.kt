/*
 * Reads the first emission of the repository's country configs; when that read succeeded with
 * exactly one country, runs the new-country set-up for it and returns the list again, otherwise
 * hands the model back untouched so the user can choose.
 */
package com.obvador.app.platform.domain.interactor.splash

import com.obvador.app.platform.domain.extension.mapData
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import io.reactivex.Single
import javax.inject.Inject

class ConfigureCountryUseCase @Inject constructor(
    private val countryConfigRepository: CountryConfigRepository,
    private val initialSetUpWithNewCountryUseCase: InitialSetUpWithNewCountryUseCase
) {

    fun execute(): Single<RepositoryModel<List<CountryConfig>>> =
        countryConfigRepository.observeCountryConfigs()
            .firstOrError()
            .flatMap { resolveCountryConfigs(it) }

    private fun resolveCountryConfigs(repositoryModel: RepositoryModel<List<CountryConfig>>): Single<RepositoryModel<List<CountryConfig>>> =
        if (requiresCountrySelection(repositoryModel)) {
            Single.just(repositoryModel)
        } else {
            // A single available country is set up directly
            initialSetUpWithNewCountryUseCase.execute(repositoryModel.data[0])
                .mapData { repositoryModel.data }
        }

    /**
     * Empty and multi-entry lists both count as needing selection, so data[0] is read only when
     * the size is exactly 1.
     */
    private fun requiresCountrySelection(repositoryModel: RepositoryModel<List<CountryConfig>>): Boolean =
        !repositoryModel.isSuccessful || repositoryModel.data.size != 1
}
