/*
 * Maps the outcome of country selection to a SplashState, checked in a fixed order: more than one
 * country wins first, then the force-update feature flag, then a first launch combined with
 * onboarding for the current country, else success.
 */
package com.obvador.app.platform.domain.interactor.splash

import com.obvador.app.platform.domain.extension.mapData
import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery
import com.obvador.app.platform.domain.interactor.featureconfig.FeatureConfigChecker
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPage
import io.reactivex.Single
import javax.inject.Inject

class SplashNavigationUseCase @Inject constructor(
    private val countrySelectionUseCase: CountrySelectionUseCase,
    private val forceUpdateRequiredUseCase: FeatureConfigChecker,
    private val firstTimeLaunchUseCase: AppEventQuery,
    private val isThereOnboardingForCurrentCountry: ShouldShowNotificationPage,
) {
    fun observeSplashAction(): Single<RepositoryModel<SplashState>> =
        countrySelectionUseCase.execute().mapData { determineSplashAction(it) }

    private fun determineSplashAction(it: RepositoryModel<List<CountryConfig>>): SplashState = when {
        // Example: three available countries give Initial without querying the feature config or
        // launch checks; an already selected country arrives as an empty list and skips this
        // branch.
        it.data.size > 1 -> SplashState.Initial
        forceUpdateRequiredUseCase.isEnabled() -> SplashState.Loading
        firstTimeLaunchUseCase.execute() && isThereOnboardingForCurrentCountry() -> SplashState.Failure
        else -> SplashState.Success
    }
}
