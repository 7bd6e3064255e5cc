/*
 * Backs the country switcher screen by showing the current country, streaming the other countries
 * and routing each selection into one of two events. start() fills the current-country item
 * synchronously from the repository, subscribes to the other-country list, and then observes
 * selections. Each selection is compared with the current config by appId. The view reacts to
 * these events and calls changeCountry to confirm a switch, which tracks the change, starts the
 * switch use case and opens the splash screen.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.countrySwitcher.CountrySwitcher
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import com.obvador.core.presentation.livedata.SingleEventLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CountrySwitcherViewModelImpl @Inject constructor(
    override val currentCountryItemViewModel: CurrentCountryItemViewModel,
    private val countryConfigRepository: CountryConfigRepository,
    private val logoutAndProcessChangeCountryUseCase: CountrySwitcher,
    private val navigator: AppNavigator,
    private val contentTracker: ContentAnalytics,
    private val countrySelectionObservable: Observable<CountryConfig>
) : BaseViewModel(), CountrySwitcherViewModel {

    override val otherCountriesLoading: ObservableBoolean = ObservableBoolean()

    private val otherCountryConfigsSubject: PublishSubject<List<CountryConfig>> = PublishSubject.create()
    override val sameCountryEvent = SingleEventLiveData<CountryConfig>()

    override val differentCountryEvent = SingleEventLiveData<CountryConfig>()

    override fun start() {
        super.start()
        loadCurrentCountry()
        subscribeToOtherCountries()
        observeCountrySelection()
    }

    fun loadCurrentCountry() {
        currentCountryItemViewModel.updateModel(countryConfigRepository.getCurrentCountryConfig())
        // This hides the item's loading indicator, which starts visible, once the current config
        // is set.
        currentCountryItemViewModel.loadingVisibility.set(false)
    }

    fun subscribeToOtherCountries() {
        countryConfigRepository.getOtherCountryConfigs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isSuccess()) {
                    // Only successful results reach the PublishSubject; failures emit nothing, and
                    // observers that subscribe later miss earlier lists.
                    otherCountryConfigsSubject.onNext(it.value())
                }
            }
            .addTo(compositeDisposable)
    }

    private fun observeCountrySelection() {
        countrySelectionObservable.subscribe {
            // A config with the current appId goes to sameCountryEvent and any other config to
            // differentCountryEvent; no scheduler is applied, so selections must arrive on the
            // main thread for the LiveData value setter.
            if (countryConfigRepository.getCurrentCountryConfig().appId == it.appId)
                sameCountryEvent.value = it
            else
                differentCountryEvent.value = it
        }
            .addTo(compositeDisposable)
    }

    override val otherCountryConfigs: Observable<List<CountryConfig>>
        get() = otherCountryConfigsSubject.hide()

    override fun changeCountry(countryConfig: CountryConfig) {
        contentTracker.trackCountryChange(countryConfig.countryIsoCode, false)
        // Results and errors are ignored, and openSplash runs right after subscribing rather than
        // after the switch completes.
        logoutAndProcessChangeCountryUseCase.switchCountry(countryConfig)
            .subscribe({ }, { })
            .addDisposable(this)
        navigator.openSplash()
    }
}
