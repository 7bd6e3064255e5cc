/*
 * Country switcher view model that splits its work between its own code and a platform view model
 * delegate. The delegate supplies the current-country item, the other-countries loading flag,
 * country changes and release. This class fetches the list of other countries itself and sorts
 * each selection into a same-country or different-country event. onStart sets loading to true, has
 * the delegate load the current country, fetches the other countries, then starts watching
 * selections. Results and events reach observers through a PublishSubject and two
 * SingleEventLiveData fields exposed only through read-only overrides.
 */
package com.obvador.app.client.view.countryswitcher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.client.domain.repository.ClientCountryConfigRepository
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySelectionViewModel
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModelImpl
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.core.presentation.livedata.SingleEventLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class CustomCountrySwitcherViewModel @Inject constructor(
    private val customCountrySwitcherRepository: ClientCountryConfigRepository,
    private val delegate: CountrySwitcherViewModelImpl,
    private val getAuthentication: GetAuthenticationInfo,
    private val countryConfigRepository: CountryConfigRepository,
    private val countrySelectionObservable: Observable<CountryConfig>) : BaseViewModel(), CountrySelectionViewModel {

    // <editor-fold desc="Properties">

    private val otherCountryConfigsSubject: io.reactivex.subjects.PublishSubject<List<CountryConfig>>
            = io.reactivex.subjects.PublishSubject.create<List<CountryConfig>>()

    /**
     * Backing field for sameCountryEvent; only observeCountrySelection assigns it.
     */
    private val currentCountryConfig: SingleEventLiveData<CountryConfig> =
            SingleEventLiveData()

    /**
     * Backing field for differentCountryEvent; only observeCountrySelection assigns it.
     */
    private val otherCountryConfig: SingleEventLiveData<CountryConfig> =
            SingleEventLiveData()
    // </editor-fold>

    // <editor-fold desc="Setup methods">
    private fun observeCountrySelection() {
        // The current config is read afresh for each selection and compared by appId: an equal
        // appId goes to sameCountryEvent and any other goes to differentCountryEvent.
        countrySelectionObservable
                .subscribe { selectedCountryConfig ->
                    if (countryConfigRepository.getCurrentCountryConfig().appId == selectedCountryConfig.appId) {
                        sameCountryEvent.value = selectedCountryConfig
                    } else {
                        differentCountryEvent.value = selectedCountryConfig
                    }
                }
                .addTo(compositeDisposable)
    }

    override fun initializeDelegate() {
        delegate.loadCurrentCountry()
    }

    override fun setupOtherCountries() {
        // The result is moved to the main thread before loading and the subject are touched, since
        // setValue needs that thread.
        customCountrySwitcherRepository.getCountryConfigs(getAuthentication())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    loading.value = false
                    // On failure only loading is cleared; no list is emitted and no error is
                    // reported.
                    if (result.isSuccess) {
                        otherCountryConfigsSubject.onNext(result.data)
                    }
                }.addTo(compositeDisposable)
    }
    // </editor-fold>

    // <editor-fold desc="Public methods and accessors">
    override val currentCountryItemViewModel: CurrentCountryItemViewModel
        get() = delegate.currentCountryItemViewModel

    override val sameCountryEvent: SingleEventLiveData<CountryConfig> get() = currentCountryConfig

    override val differentCountryEvent: SingleEventLiveData<CountryConfig> get() = otherCountryConfig

    /**
     * Selections seen by observeCountrySelection never reach this method on their own, so a change
     * happens only when a caller passes a config here.
     */
    override fun changeCountry(countryConfig: CountryConfig) {
        delegate.changeCountry(countryConfig)
    }

    override val otherCountryConfigs: Observable<List<CountryConfig>> get() {
        return otherCountryConfigsSubject.hide()
    }

    /**
     * This flag belongs to the delegate and is separate from the loading LiveData that this class
     * sets itself.
     */
    override val otherCountriesLoading: androidx.databinding.ObservableBoolean get() {
        return delegate.otherCountriesLoading
    }

    override fun onStart() {
        super.onStart()

        // Set before setupOtherCountries, so the false that its result writes always comes after
        // this true.
        loading.value = true

        initializeDelegate()

        setupOtherCountries()

        observeCountrySelection()
    }

    /**
     * Only the delegate is released here; this class's own subscriptions sit in
     * compositeDisposable, which this method does not touch.
     */
    override fun release() {
        delegate.release()
    }

    /**
     * Declared after onStart but created at construction, so it already exists when onStart sets
     * it.
     */
    val loading = MutableLiveData<Boolean>()
    // </editor-fold>

}
