/*
 * Works out which SplashState follows the splash screen once the country configurations are
 * loaded. observeDestination passes the country-selection result through mapData to
 * resolveDestination. That method checks, in fixed order, for several countries, then a required
 * force update, then a first launch with onboarding, and finally the app-event storage. Each route
 * to Initial first clears the app-event storage through ClearAppEvents.
 */
package com.obvador.app.client.domain.interactor.splash

import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents
import com.obvador.app.client.domain.interactor.appevent.HasAppEvent
import com.obvador.app.platform.domain.extension.mapData
import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery
import com.obvador.app.platform.domain.interactor.featureconfig.FeatureConfigChecker
import com.obvador.app.platform.domain.interactor.splash.CountrySelectionUseCase
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.Result
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPage

import io.reactivex.Single

import javax.inject.Inject

class SplashDestination @Inject constructor(
    private val countrySelectionUseCase: CountrySelectionUseCase,
    private val forceUpdateRequiredUseCase: FeatureConfigChecker,
    private val firstTimeLaunchUseCase: AppEventQuery,
    private val isThereOnboardingForCurrentCountry: ShouldShowNotificationPage,
    private val setCountrySwitcherAsShown: ClearAppEvents,
    private val wasCountrySwitcherShown: HasAppEvent
) {

    @SuppressWarnings("ReturnCount")
    private fun resolveDestination(it: Result<List<CountryConfig>>): SplashState =
        if (it.value.size > 1) {
            getDefaultDestination()
        } else {
            if (forceUpdateRequiredUseCase.isEnabled()) {
                SplashState.Loading
            } else {
                when {
                    // isThereOnboardingForCurrentCountry runs only when
                    // firstTimeLaunchUseCase.execute() is true, because && short-circuits.
                    firstTimeLaunchUseCase.execute() && isThereOnboardingForCurrentCountry() -> SplashState.Failure
                    // HasAppEvent reports false when the storage is empty, so an empty storage
                    // leads to Initial.
                    !wasCountrySwitcherShown.isSet() -> getDefaultDestination()
                    else -> SplashState.Success
                }
            }
        }

    private fun getDefaultDestination(): SplashState {
        // The storage is cleared every time Initial is chosen, before the state is returned.
        setCountrySwitcherAsShown.clear()
        return SplashState.Initial
    }

    fun observeDestination(): Single<Result<SplashState>> = countrySelectionUseCase.execute()
        .mapData { it ->
            resolveDestination(it)
        }
}
