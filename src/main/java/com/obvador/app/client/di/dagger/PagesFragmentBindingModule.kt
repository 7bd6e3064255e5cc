/*
 * Adds only the PagesFragment entry to the Fragment injector map, backed by the Builder of
 * PagesFragmentSubcomponent.
 */
package com.obvador.app.client.di.dagger

import com.obvador.app.platform.dagger.module.presentation.page.PagesFragmentSubcomponent
import com.obvador.app.platform.view.page.fragment.PagesFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the injector of the Fragment that ModularPageListActivity hosts.
 */
@Module(subcomponents = [PagesFragmentSubcomponent::class])
abstract class PagesFragmentBindingModule {

    /**
     * FragmentBindingModule binds this key too, so installing both modules in one component is a
     * duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(PagesFragment::class)
    abstract fun bindPagesFragment(factory: PagesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
