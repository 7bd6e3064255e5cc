/*
 * Loads the available country configurations for the list screen and acts on country selections by
 * applying the chosen configuration. start() sets up both paths. The repository result is pushed
 * through a private PublishSubject that the view reads through countryConfigs. Each selection from
 * the injected observable runs the change use case and, on success, records analytics and opens
 * the splash screen. All subscriptions are registered with the base view model's disposables, so
 * they end with it.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.countrySwitcher.ProcessCountryConfigChange
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * View model implementation for country list view model
 */
internal class CountryListViewModelImpl @Inject constructor(
    private val countrySelectionObservable: Observable<CountryConfig>,
    private val countryConfigRepository: CountryConfigRepository,
    private val processCountryConfigChangeUseCase: ProcessCountryConfigChange,
    private val navigator: AppNavigator,
    private val contentTracker: ContentAnalytics
) : BaseViewModel(), CountryListViewModel {

    /**
     * A PublishSubject does not replay, so only observers subscribed before loadCountries emits
     * receive the list.
     */
    private val countryConfigsSubject: PublishSubject<List<CountryConfig>> = PublishSubject.create()

    override val countryConfigs: Observable<List<CountryConfig>>
        get() = countryConfigsSubject.hide()

    override fun start() {
        super.start()
        loadCountries()
        subscribeToCountrySelection()
    }

    /**
     * Loads the countries list, which will be displayed
     */
    private fun loadCountries() {
        countryConfigRepository.getCountryConfigs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Unsuccessful results are dropped, and the list stream gets no emission.
                if (it.isSuccess()) {
                    countryConfigsSubject.onNext(it.value())
                }
            }
            .addDisposable(this)
    }

    /**
     * Subscribe to the country selection and process the selection event.
     */
    private fun subscribeToCountrySelection() {
        countrySelectionObservable.subscribe { processCountryChange(it) }
            .addDisposable(this)
    }

    /**
     * Processes country config change, tracks it and triggers navigation to splash.
     */
    private fun processCountryChange(config: CountryConfig) {
        processCountryConfigChangeUseCase.execute(config)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This runs only after the use case succeeds; errors go to the empty handler, so a
                // failed change neither tracks nor navigates.
                contentTracker.trackCountryChange(config.countryIsoCode, true)
                navigator.openSplash()
            }, { }).addDisposable(this)
    }
}
