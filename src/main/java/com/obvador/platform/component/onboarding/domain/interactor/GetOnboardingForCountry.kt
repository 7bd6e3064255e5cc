package com.obvador.platform.component.onboarding.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.onboarding.domain.repository.OnboardingRepository
import com.obvador.platform.component.onboarding.domain.model.Onboarding
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * [GetOnboarding] implementation.
 *
 * @property onboardingRepository access for the onboarding
 * @property getCurrentCountryConfig supplies the current country configuration
 */
internal class GetOnboardingForCountry(
    private val onboardingRepository: OnboardingRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : GetOnboarding {

    /**
     * @see [GetOnboarding.invoke]
     *
     * @return a [PoqResult] of [Onboarding] [PoqError]
     */
    override fun invoke(): Single<PoqResult<Onboarding, PoqError>> =
        onboardingRepository.getOnboardingModel(getCurrentCountryConfig.invoke())
}
