package com.obvador.app.client.di.dagger

import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.view.account.MyAccountActivity
import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.app.platform.view.product.filters.FiltersActivity
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity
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
    ]
)
abstract class ActivityBindingModule {

    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    abstract fun bindSplashActivity(factory: SplashActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BottomNavigationActivity::class)
    abstract fun bindBottomNavigationActivity(factory: BottomNavigationActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FiltersActivity::class)
    abstract fun bindFiltersActivity(factory: FiltersActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(StaticFilterActivity::class)
    abstract fun bindStaticFilterActivity(factory: StaticFilterActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PoqAddressBookActivity::class)
    abstract fun bindPoqAddressBookActivity(factory: PoqAddressBookActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MyAccountActivity::class)
    abstract fun bindMyAccountActivity(factory: MyAccountActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ModularPageListActivity::class)
    abstract fun bindModularPageListActivity(factory: ModularPageListActivitySubcomponent.Factory): AndroidInjector.Factory<*>
}
