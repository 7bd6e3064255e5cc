/*
 * Loads the country configurations for the switcher screen and turns a picked country into an
 * app-wide change. onStart starts one load and subscribes to the injected selection stream, while
 * reloadCountryConfigs repeats only the load. Each load sets loading to true, fetches on the io
 * scheduler, then returns to the main thread to clear loading and push either the list to
 * countryConfigsSubject or the error text to errorMessage. Each selected config runs the change
 * use case, then records analytics and opens the splash screen. Every subscription is registered
 * with the view model through addDisposable.
 */
package com.obvador.app.client.view.countryswitcher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.client.domain.repository.ClientCountryConfigRepository
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countrySwitcher.ProcessCountryConfigChange
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * countrySelectionObservable is supplied from outside and is only read here, never emitted to.
 */
class CountrySwitcherViewModelImpl @Inject constructor(private val countrySelectionObservable: Observable<CountryConfig>,
                                                       private val countryConfigRepository:
                                                       ClientCountryConfigRepository,
                                                       private val processCountryConfigChangeUseCase:
                                                       ProcessCountryConfigChange,
                                                       private val navigator: AppNavigator,
                                                       private val contentTracker: ContentAnalytics,
                                                       private val getAuthentication:
                                                       GetAuthenticationInfo) :
        BaseViewModel(),
        CountrySwitcherViewModel {

    // <editor-fold desc="Properties">
    private val countryConfigsSubject: io.reactivex.subjects.PublishSubject<List<CountryConfig>> =
            io.reactivex.subjects.PublishSubject.create<List<CountryConfig>>()

    override val loading = MutableLiveData<Boolean>()

    override val errorMessage  = MutableLiveData<String>()

    /**
     * hide() hands out a plain Observable, so callers can read lists but not push them; as a
     * PublishSubject, a subscriber gets only the lists emitted after it subscribes.
     */
    override val countryConfigs: Observable<List<CountryConfig>>
        get() {
            return countryConfigsSubject.hide()
        }
    // </editor-fold>

    // <editor-fold desc="Private methods">
    private fun setupCountries() {
        // LiveData.setValue must run on the main thread, so this line only works when
        // setupCountries is called from it.
        loading.value = true

        // defer postpones getCountryConfigs until subscription, so it runs on the subscribeOn
        // scheduler and is invoked afresh on every reload.
        Observable.defer(Callable {
            countryConfigRepository.getCountryConfigs(getAuthentication())
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    loading.value = false
                    // Success pushes the list to countryConfigs. Failure pushes nothing there
                    // and reports through errorMessage instead.
                    if (result.isSuccess) {
                        countryConfigsSubject.onNext(result.data)
                    } else {

                        errorMessage.value = result.error
                    }
                }.addDisposable(this)

    }

    private fun subscribeToCountrySelection() {
        // No scheduler is set here, so processCountryChange starts on whatever thread the
        // selection stream emits on.
        countrySelectionObservable
                .subscribe { config -> processCountryChange(config) }
                .addDisposable(this)
    }

    private fun processCountryChange(config: CountryConfig) {
        // The empty error handler drops failures, so a failed change does no tracking and no
        // navigation and its error goes nowhere.
        processCountryConfigChangeUseCase.execute(config)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Tracking comes before navigation, so the change is recorded before the
                    // splash screen opens.
                    contentTracker.trackCountryChange(config.countryIsoCode, true)
                    navigator.openSplash()
                }, { })
                .addDisposable(this)
    }
    // </editor-fold>

    // <editor-fold desc="Public methods and accessors">
    override fun onStart() {
        super.onStart()

        // The list load starts before selections are observed.
        setupCountries()

        subscribeToCountrySelection()
    }

    override fun reloadCountryConfigs() {
        // Each reload sets loading to true again and adds one more subscription to the view
        // model's disposables.
        setupCountries()
    }

    // </editor-fold>
}
