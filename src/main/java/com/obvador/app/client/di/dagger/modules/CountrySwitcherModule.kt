/*
 * Supplies the country switcher activity's graph: repositories, authentication info and the
 * trackers come from Koin, while the view binder, view models and list pieces are Dagger-built
 * implementations exposed as their interfaces. Country rows pass from CountrySwitcherItemFactory
 * into a ViewModelViewHolderFactory and then into an RxListAdapter. A chosen CountryConfig travels
 * through one shared PublishSubject: whoever injects the Observer pushes selections into it, and
 * whoever injects the Observable receives them.
 */
package com.obvador.app.client.di.dagger.modules

import com.obvador.app.client.domain.repository.ClientCountryConfigRepository
import com.obvador.app.client.view.countryswitcher.view.ChangeCountryViewBinder
import com.obvador.app.client.view.countryswitcher.viewmodel.CustomCountrySwitcherViewModel
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.domain.repository.SearchRepository
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.base.adapter.viewholder.ViewModelViewHolderFactory
import com.obvador.app.platform.presentation.countrySwitcher.factory.CountrySwitcherItemFactory
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryActivity
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModelImpl
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.dagger.BaseActivityModule
import com.store.liverpoolfc.R
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
internal class CountrySwitcherModule : BaseActivityModule<CountrySwitcherChangeCountryActivity>(),
    KoinComponent {
    /**
     * A single instance held by the module. Every consumer in this activity graph that injects the
     * Observable or the Observer<CountryConfig> binding shares it.
     */
    private val countrySelectionSubject: PublishSubject<CountryConfig> = PublishSubject.create()

    /**
     * Each Koin get() here resolves when Dagger calls the method, so a missing Koin definition
     * fails at runtime during injection, not in Dagger's compile-time graph check.
     */
    @Provides
    fun provideCountryRepository(): CountryConfigRepository = get()

    /**
     * hide() stops subscribers from casting back to the subject and emitting through it. As a
     * PublishSubject, it delivers only selections made after a subscriber attaches, so a late
     * subscriber misses earlier ones.
     */
    @Provides
    fun provideCountrySelectionObservable(): Observable<CountryConfig> =
        countrySelectionSubject.hide()

    /**
     * Emitters get the subject itself, so an onError or onComplete sent through this Observer ends
     * the stream for every subscriber of the Observable binding.
     */
    @Provides
    fun provideCountrySelectionSubject(): Observer<CountryConfig> =
        countrySelectionSubject

    @Provides
    fun bindCountrySwitcherViewBinder(
        viewBinder: ChangeCountryViewBinder
    ): ContentView<CountrySwitcherViewModel> = viewBinder

    /**
     * Row holders inflate countrySwitcherItemViewLayout and get their item view models from the
     * CountrySwitcherItemFactory bound below.
     */
    @Provides
    fun provideCountryItemViewHolderFactory(
        itemViewModelFactory: ItemViewModelFactory<CountryConfig>
    ): ItemViewHolderFactory<CountryConfig> =
        ViewModelViewHolderFactory<CountryConfig>(
            itemViewModelFactory,
            R.layout.countrySwitcherItemViewLayout,
            true,
            11
        )

    @Provides
    fun bindCountryItemFactory(factory: CountrySwitcherItemFactory):
        ItemViewModelFactory<CountryConfig> =
        factory

    /**
     * The return type is inferred as RxListAdapter<CountryConfig>, so injection sites must ask for
     * that concrete type. Because the binding is unscoped, each request gets a new adapter.
     */
    @Provides
    fun provideCountryAdapter(
        viewHolderFactory: ItemViewHolderFactory<CountryConfig>
    ) =
        RxListAdapter<CountryConfig>(viewHolderFactory)

    @Provides
    fun bindCountryItemViewModel(
        itemViewModel: CurrentCountryItemViewModelImpl
    ): CurrentCountryItemViewModel = itemViewModel

    @Provides
    fun provideClientCountryRepository(): ClientCountryConfigRepository = get()

    @Provides
    fun bindCountrySwitcherViewModel(
        viewMOdel: CustomCountrySwitcherViewModel
    ): CountrySwitcherViewModel = viewMOdel

    @Provides
    fun provideAuthenticationInteractor(): GetAuthenticationInfo = get()

    @Provides
    fun provideMiscellaneousAnalytics(): MiscellaneousTracker = get()

    @Provides
    fun provideSessionRepository(): SearchRepository = get()
}
