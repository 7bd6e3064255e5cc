/*
 * Reads the onboarding model for a country from local storage and turns it into the domain result
 * through an injected mapper. The storage call comes first, and the mapper is applied to each
 * value the Single emits.
 */
package com.obvador.platform.component.onboarding.data.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.onboarding.data.datasource.local.localstorage.LocalOnboardingStorage
import com.obvador.platform.component.onboarding.data.datasource.local.model.LocalOnboarding
import com.obvador.platform.component.onboarding.domain.model.Onboarding
import com.obvador.platform.component.onboarding.domain.repository.OnboardingRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Implementation of [OnboardingRepository].
 */
class OnboardingRepositoryImpl(
    private val onboardingLocalStorage: LocalOnboardingStorage,
    private val mapper: Mapper<PoqResult<Onboarding, PoqError>, PoqResult<LocalOnboarding, PoqError>>,
) : OnboardingRepository {

    /**
     * Both success and error PoqResult values are plain emissions, so both go through the mapper;
     * only a Single error signal skips it and reaches the caller unchanged.
     */
    override fun getOnboardingModel(countryConfig: CountryConfig): Single<PoqResult<Onboarding, PoqError>> {
        return onboardingLocalStorage.getOnboarding(countryConfig)
            .map(mapper::map)
    }
}
