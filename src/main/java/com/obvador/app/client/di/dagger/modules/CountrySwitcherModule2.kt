/*
 * Wires the country-switcher screen for its activity into Dagger, pulling repositories, the
 * authentication interactor and the analytics tracker out of Koin through get() so both containers
 * share those objects. One PublishSubject held by the module is handed out twice, as an Observer
 * for producers and as an Observable for listeners, which links whoever emits a chosen
 * CountryConfig to whoever reacts to it. The list pipeline runs from CountrySwitcherItemFactory
 * through LayoutViewHolderFactory, with the country item layout, into an RxListAdapter. The
 * remaining providers bind concrete classes to the interfaces that consumers ask for.
 */
package com.obvador.app.client.di.dagger.modules

import com.obvador.app.client.domain.repository.ClientCountryConfigRepository
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.app.client.view.countryswitcher.view.SelectCountryViewBinder
import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel
import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModelImpl
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.base.adapter.LayoutViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.countrySwitcher.factory.CountrySwitcherItemFactory
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.dagger.BaseActivityModule
import com.store.liverpoolfc.R
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
class CountrySwitcherModule2 : BaseActivityModule<LiverpoolFCCountrySwitcherSelectCountryActivity>(), KoinComponent {

    /**
     * Each module instance holds its own subject, so only producers and listeners built from the
     * same module instance are linked; a PublishSubject delivers only to current subscribers, so a
     * country emitted before anyone subscribes is dropped.
     */
    private val countrySelectSubject = PublishSubject.create<CountryConfig>()

    /**
     * Koin resolves this instance on each call, so its scope (single or factory) follows the Koin
     * definition, not Dagger.
     */
    @Provides
    fun getCountryRepository(): CountryConfigRepository = get()

    @Provides
    fun getClientRepository(): ClientCountryConfigRepository = get()

    @Provides
    fun getAuthenticationInteractor(): GetAuthenticationInfo = get()

    /**
     * Returns the subject itself rather than a hidden view, so it is the same object the Observer
     * provider hands out.
     */
    @Provides
    fun getCountrySelectEvents(): Observable<CountryConfig> = countrySelectSubject

    @Provides
    fun getCountrySelectObserver(): Observer<CountryConfig> = countrySelectSubject

    /**
     * Takes the view-holder factory built by createCountryItemAdapter below, which in turn wraps
     * CountrySwitcherItemFactory.
     */
    @Provides
    fun createCountryRecyclerAdapter(viewHolderFactory: ItemViewHolderFactory<CountryConfig>): RxListAdapter<CountryConfig> {
        return RxListAdapter(viewHolderFactory)
    }

    @Provides
    fun asCountryItemFactory(factory: CountrySwitcherItemFactory): ItemViewModelFactory<CountryConfig> = factory

    /**
     * Every row is inflated from this one layout, and the item view model factory decides what
     * each row binds to it.
     */
    @Provides
    fun createCountryItemAdapter(itemViewModelFactory: ItemViewModelFactory<CountryConfig>): ItemViewHolderFactory<CountryConfig> {
        return LayoutViewHolderFactory(itemViewModelFactory, R.layout.liverpoolfc_country_switcher_item)
    }

    /**
     * Anything that asks for ContentView<CountrySwitcherViewModel> receives the
     * SelectCountryViewBinder that Dagger constructs.
     */
    @Provides
    fun asCountrySwitcherView(viewBinder: SelectCountryViewBinder): ContentView<CountrySwitcherViewModel> = viewBinder

    @Provides
    fun asCountrySwitcherViewModel(viewModel: CountrySwitcherViewModelImpl): CountrySwitcherViewModel = viewModel

    @Provides
    fun getMiscAnalytics(): MiscellaneousTracker = get()
}
