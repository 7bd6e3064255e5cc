/*
 * Gives the graph that installs it two things. FindStoreActivity is offered under the
 * AppCompatActivity type, so code there can depend on the general type. Each tab Fragment class is
 * mapped to its subcomponent's builder or factory.
 */
package com.obvador.app.client.di.dagger

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.dagger.module.presentation.CityFindStoreTabSubcomponent
import com.obvador.app.platform.dagger.module.presentation.MapFindStoreTabSubcomponent
import com.obvador.app.platform.dagger.module.presentation.NearbyFindStoreTabFragmentSubcomponent
import com.obvador.app.platform.view.store.CityFindStoreTabFragment
import com.obvador.app.platform.view.store.FindStoreActivity
import com.obvador.app.platform.view.store.MapFindStoreTabFragment
import com.obvador.app.platform.view.store.NearbyFindStoreTabFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * FindStoreActivity as the Activity of its graph, and the injectors of the tabs it hosts.
 */
@Module(
    subcomponents = [
        NearbyFindStoreTabFragmentSubcomponent::class,
        CityFindStoreTabSubcomponent::class,
        MapFindStoreTabSubcomponent::class,
    ]
)
abstract class FindStoreActivityModule {

    /**
     * This works only if the graph that installs the module has a FindStoreActivity binding.
     */
    @Binds
    abstract fun bindActivity(activity: FindStoreActivity): AppCompatActivity

    /**
     * This tab's subcomponent offers a builder type rather than a Factory; either kind compiles
     * here only because it is a subtype of AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(NearbyFindStoreTabFragment::class)
    abstract fun bindNearbyFindStoreTabFragment(
        factory: NearbyFindStoreTabFragmentSubcomponent.NearbyFindStoreTabFragmentSubcomponentBuilder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CityFindStoreTabFragment::class)
    abstract fun bindCityFindStoreTabFragment(factory: CityFindStoreTabSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Each tab has its own key, so each tab Fragment instance gets its own subcomponent when it is
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MapFindStoreTabFragment::class)
    abstract fun bindMapFindStoreTabFragment(factory: MapFindStoreTabSubcomponent.Factory): AndroidInjector.Factory<*>
}
