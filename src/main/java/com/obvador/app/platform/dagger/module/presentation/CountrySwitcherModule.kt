/*
 * Wires the country switcher screen: the view binder and view model are bound to their
 * implementations, repositories and analytics are bridged from Koin into Dagger, and the country
 * list is rendered by chaining CountrySwitcherItemFactory into a ViewModelViewHolderFactory and
 * then an RxListAdapter. Country selections travel through a single PublishSubject held by the
 * module instance. It is handed out as an Observer to the side that emits picks and as a read-only
 * Observable to the side that listens, so both sides must come from the same module instance to
 * reach each other.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.BR
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.domain.repository.SearchRepository
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.base.adapter.viewholder.ViewModelViewHolderFactory
import com.obvador.app.platform.presentation.countrySwitcher.factory.CountrySwitcherItemFactory
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryActivity
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryBinder
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModelImpl
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModelImpl
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The country switcher module.
 */
@Module
internal class CountrySwitcherModule : BaseActivityModule<CountrySwitcherChangeCountryActivity>(), KoinComponent {

    /**
     * The country selection subject.
     */
    private val countrySelectionSubject: io.reactivex.subjects.PublishSubject<CountryConfig> = io.reactivex.subjects.PublishSubject.create()

    @Provides
    fun countryRepository(): CountryConfigRepository {
        return get()
    }

    @Provides
    fun countryMiscAnalytics(): MiscellaneousTracker {
        return get()
    }

    /**
     * hide stops subscribers from casting back to the subject and pushing values. Because it is a
     * PublishSubject, nothing is replayed, so a country emitted before anyone subscribes is lost.
     */
    @Provides
    fun countrySelectionObservable(): Observable<CountryConfig> {
        return countrySelectionSubject.hide()
    }

    @Provides
    fun countrySelectionObserver(): io.reactivex.Observer<CountryConfig> {
        // Returns the raw subject typed as an Observer; this is the only way to feed selections
        // into the stream that countrySelectionObservable exposes.
        return countrySelectionSubject
    }

    @Provides
    fun countrySwitcherViewBinder(viewBinder: CountrySwitcherChangeCountryBinder): ContentView<CountrySwitcherViewModel> {
        return viewBinder
    }

    @Provides
    fun countrySwitcherViewModel(viewModel: CountrySwitcherViewModelImpl): CountrySwitcherViewModel {
        return viewModel
    }

    @Provides
    fun countryViewHolderFactory(itemViewModelFactory: ItemViewModelFactory<CountryConfig>): ItemViewHolderFactory<CountryConfig> {
        // Each item is inflated from vh_country_item, and its item view model is set on the data
        // binding variable BR.viewModel.
        return ViewModelViewHolderFactory(itemViewModelFactory, R.layout.vh_country_item, useAlias = true, viewModelBR = BR.viewModel)
    }

    @Provides
    fun countryItemViewModelFactory(factory: CountrySwitcherItemFactory): ItemViewModelFactory<CountryConfig> {
        return factory
    }

    @Provides
    fun countryViewHolderAdapter(viewHolderFactory: ItemViewHolderFactory<CountryConfig>): RxListAdapter<CountryConfig> {
        // The adapter builds its view holders through the factory above, which in turn asks
        // CountrySwitcherItemFactory for each item view model.
        return RxListAdapter(viewHolderFactory)
    }

    @Provides
    fun configRepository(): SearchRepository {
        return get()
    }

    @Provides
    fun countryItemViewModel(itemViewModel: CurrentCountryItemViewModelImpl): CurrentCountryItemViewModel {
        return itemViewModel
    }
}
