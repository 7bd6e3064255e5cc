/*
 * Builds the map from Activity class to injector factory that dagger-android's dispatching
 * injector reads when an Activity is injected. Each subcomponent listed in the module annotation
 * gives Dagger a Factory to generate. Each @Binds @IntoMap @ClassKey method then puts that Factory
 * into the multibound map under its Activity's class. The list and the methods must stay paired:
 * an Activity with no entry fails at injection time because no factory is found for its class.
 * Keys must be unique, or Dagger reports a duplicate map key when the graph is compiled.
 */
package com.obvador.app.client.di.dagger

import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity
import com.obvador.app.platform.presentation.addressBook.view.EditAddressActivity
import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryActivity
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.view.account.MyAccountActivity
import com.obvador.app.platform.view.category.CategoryListActivity
import com.obvador.app.platform.view.main.forceupdate.ForceUpdateActivity
import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.app.platform.view.page.PageDetailActivity
import com.obvador.app.platform.view.page.PoqWebViewActivity
import com.obvador.app.platform.view.page.PoqWebViewAuthActivity
import com.obvador.app.platform.view.product.filters.FiltersActivity
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity
import com.obvador.app.platform.view.product.plp.ProductListActivity
import com.obvador.app.platform.view.search.SearchActivity
import com.obvador.app.platform.view.store.FavouriteStoreActivity
import com.obvador.app.platform.view.store.FindStoreActivity
import com.obvador.app.platform.view.store.SearchByZipCodeActivity
import com.obvador.app.platform.view.stories.StoriesActivity
import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity
import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the injector of each Activity that calls AndroidInjection to its subcomponent: each
 * Activity's XxxActivitySubcomponent goes in subcomponents, with a @Binds @IntoMap @ClassKey(Xxx)
 * method from its Factory to AndroidInjector.Factory<*>. An Activity is added here once it
 * compiles.
 */
@Module(
    subcomponents = [
        SplashActivitySubcomponent::class,
        BottomNavigationActivitySubcomponent::class,
        FiltersActivitySubcomponent::class,
        StaticFilterActivitySubcomponent::class,
        PoqAddressBookActivitySubcomponent::class,
        MyAccountActivitySubcomponent::class,
        ModularPageListActivitySubcomponent::class,
        PageDetailActivitySubcomponent::class,
        PoqWebViewActivitySubcomponent::class,
        PoqWebViewAuthActivitySubcomponent::class,
        StoriesActivitySubcomponent::class,
        FindStoreActivitySubcomponent::class,
        SearchByZipCodeActivitySubcomponent::class,
        FavouriteStoreActivitySubcomponent::class,
        SearchActivitySubcomponent::class,
        ForceUpdateActivitySubcomponent::class,
        LiverpoolFCLoginGateActivitySubcomponent::class,
        CountrySwitcherSelectCountryActivitySubcomponent::class,
        LiverpoolFCCountrySwitcherSelectCountryActivitySubcomponent::class,
        CountrySwitcherChangeCountryActivitySubcomponent::class,
        OrderHistoryActivitySubcomponent::class,
        OrderDetailsActivitySubcomponent::class,
        AddAddressActivitySubcomponent::class,
        EditAddressActivitySubcomponent::class,
        ProductListActivitySubcomponent::class,
        CategoryListActivitySubcomponent::class,
    ]
)
abstract class ActivityBindingModule {

    /**
     * Lookup uses the Activity's exact runtime class, so a subclass of SplashActivity would find
     * no factory under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    abstract fun bindSplashActivity(factory: SplashActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Only Activity classes are keyed in this module; the Fragments this Activity shows are not in
     * this map.
     */
    @Binds
    @IntoMap
    @ClassKey(BottomNavigationActivity::class)
    abstract fun bindBottomNavigationActivity(factory: BottomNavigationActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The star-projected return type lets factories for different Activity types share one map;
     * the dispatcher pairs each with its instance by the key.
     */
    @Binds
    @IntoMap
    @ClassKey(FiltersActivity::class)
    abstract fun bindFiltersActivity(factory: FiltersActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * This is a separate class from FiltersActivity, so it needs its own key and subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(StaticFilterActivity::class)
    abstract fun bindStaticFilterActivity(factory: StaticFilterActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The address book, add-address and edit-address Activities each have their own entry and
     * subcomponent, so each is injected from its own child graph.
     */
    @Binds
    @IntoMap
    @ClassKey(PoqAddressBookActivity::class)
    abstract fun bindPoqAddressBookActivity(factory: PoqAddressBookActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * A new subcomponent is made from this Factory each time a MyAccountActivity instance is
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MyAccountActivity::class)
    abstract fun bindMyAccountActivity(factory: MyAccountActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ModularPageListActivity::class)
    abstract fun bindModularPageListActivity(factory: ModularPageListActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PageDetailActivity::class)
    abstract fun bindPageDetailActivity(factory: PageDetailActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The plain and authenticated web view Activities are distinct classes, so each needs its own
     * key, and neither entry covers the other.
     */
    @Binds
    @IntoMap
    @ClassKey(PoqWebViewActivity::class)
    abstract fun bindPoqWebViewActivity(factory: PoqWebViewActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PoqWebViewAuthActivity::class)
    abstract fun bindPoqWebViewAuthActivity(factory: PoqWebViewAuthActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(StoriesActivity::class)
    abstract fun bindStoriesActivity(factory: StoriesActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Only FindStoreActivity itself is keyed here; its tab Fragments are not in this map.
     */
    @Binds
    @IntoMap
    @ClassKey(FindStoreActivity::class)
    abstract fun bindFindStoreActivity(factory: FindStoreActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SearchByZipCodeActivity::class)
    abstract fun bindSearchByZipCodeActivity(factory: SearchByZipCodeActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FavouriteStoreActivity::class)
    abstract fun bindFavouriteStoreActivity(factory: FavouriteStoreActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SearchActivity::class)
    abstract fun bindSearchActivity(factory: SearchActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * A missing key surfaces only when the Activity is injected, not at build time, so a rarely
     * shown screen still needs its entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ForceUpdateActivity::class)
    abstract fun bindForceUpdateActivity(factory: ForceUpdateActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LiverpoolFCLoginGateActivity::class)
    abstract fun bindLiverpoolFCLoginGateActivity(factory: LiverpoolFCLoginGateActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The two select-country Activities are bound side by side, each to its own subcomponent, so
     * whichever one is started is injected from its own graph.
     */
    @Binds
    @IntoMap
    @ClassKey(CountrySwitcherSelectCountryActivity::class)
    abstract fun bindCountrySwitcherSelectCountryActivity(factory: CountrySwitcherSelectCountryActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LiverpoolFCCountrySwitcherSelectCountryActivity::class)
    abstract fun bindLiverpoolFCCountrySwitcherSelectCountryActivity(factory: LiverpoolFCCountrySwitcherSelectCountryActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Change-country is a third Activity with its own entry, separate from both select-country
     * screens.
     */
    @Binds
    @IntoMap
    @ClassKey(CountrySwitcherChangeCountryActivity::class)
    abstract fun bindCountrySwitcherChangeCountryActivity(factory: CountrySwitcherChangeCountryActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Order history and order details are keyed separately, each with its own subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderHistoryActivity::class)
    abstract fun bindOrderHistoryActivity(factory: OrderHistoryActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OrderDetailsActivity::class)
    abstract fun bindOrderDetailsActivity(factory: OrderDetailsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AddAddressActivity::class)
    abstract fun bindAddAddressActivity(factory: AddAddressActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EditAddressActivity::class)
    abstract fun bindEditAddressActivity(factory: EditAddressActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Adding an Activity takes two steps: list its subcomponent in the module annotation and add a
     * method like this one. Dagger needs the listed subcomponent to generate the Factory bound
     * here.
     */
    @Binds
    @IntoMap
    @ClassKey(ProductListActivity::class)
    abstract fun bindProductListActivity(factory: ProductListActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Keys must stay unique across every module installed with this one, or Dagger reports a
     * duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(CategoryListActivity::class)
    abstract fun bindCategoryListActivity(factory: CategoryListActivitySubcomponent.Factory): AndroidInjector.Factory<*>
}
