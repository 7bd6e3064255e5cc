/*
 * Dagger module for the country selection screen that joins a list adapter chain with a shared
 * stream of chosen countries. One PublishSubject is handed out twice, as an Observer for code that
 * pushes a CountryConfig and as an Observable for code that reacts to it. The list is built in
 * layers: CountrySwitcherItemFactory becomes the item view model factory, a
 * LayoutViewHolderFactory wraps it with the country item layout, and RxListAdapter wraps that. The
 * repository and tracker come from Koin and need Koin definitions before injection.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.LayoutViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.countrySwitcher.factory.CountrySwitcherItemFactory
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryBinder
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModel
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModelImpl
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Country Switcher DI module
 */
@Module
internal class CountrySwitcherModule2 :
    BaseActivityModule<CountrySwitcherSelectCountryActivity>(), KoinComponent {

    /**
     * One subject per module instance, so every consumer in the same component shares it. A
     * PublishSubject drops items pushed before a subscriber attaches, so subscribers must be in
     * place before selections arrive.
     */
    private val countrySubject: PublishSubject<CountryConfig> = PublishSubject.create()

    /**
     * Resolved from Koin on every request, and throws if Koin has no definition.
     */
    @Provides
    fun provideRepository(): CountryConfigRepository = get()

    /**
     * Returns the subject itself typed as Observable, so subscribers see exactly what
     * countryObserver pushes.
     */
    @Provides
    fun observeCountry(): Observable<CountryConfig> = countrySubject

    /**
     * The same subject as observeCountry; each onNext here reaches every current subscriber there.
     */
    @Provides
    fun countryObserver(): Observer<CountryConfig> = countrySubject

    /**
     * Builds the view holder factory from the bound item view model factory, which is
     * CountrySwitcherItemFactory.
     */
    @Provides
    fun provideAdapter(
        itemViewModelFactory: ItemViewModelFactory<CountryConfig>
    ): ItemViewHolderFactory<CountryConfig> {
        // Each country row is inflated from LayoutIds.COUNTRY_ITEM.
        return LayoutViewHolderFactory(itemViewModelFactory, LayoutIds.COUNTRY_ITEM)
    }

    /**
     * Lets consumers ask for the generic ItemViewModelFactory<CountryConfig> and receive
     * CountrySwitcherItemFactory.
     */
    @Provides
    fun bindItemFactory(factory: CountrySwitcherItemFactory):
        ItemViewModelFactory<CountryConfig> = factory

    /**
     * Top of the adapter chain, taking the view holder factory provided above.
     */
    @Provides
    fun provideItemAdapter(viewHolderFactory: ItemViewHolderFactory<CountryConfig>):
        RxListAdapter<CountryConfig> {
        // A new adapter for each request, since the method is unscoped.
        return RxListAdapter(viewHolderFactory)
    }

    /**
     * The binder is exposed only as the ContentView for CountryListViewModel.
     */
    @Provides
    fun bindViewBinder(viewBinder: CountrySwitcherSelectCountryBinder):
        ContentView<CountryListViewModel> = viewBinder

    /**
     * Consumers ask for the interface and receive CountryListViewModelImpl.
     */
    @Provides
    fun bindViewModel(viewModel: CountryListViewModelImpl): CountryListViewModel = viewModel

    /**
     * Resolved from Koin on each request, like the repository.
     */
    @Provides
    fun provideAnalytics(): MiscellaneousTracker = get()
}
