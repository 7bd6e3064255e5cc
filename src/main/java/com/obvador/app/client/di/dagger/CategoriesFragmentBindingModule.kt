/*
 * Adds the CategoriesFragment entry to the Fragment injector map of the component that installs
 * this module. The entry is backed by the Builder of the declared subcomponent.
 */
package com.obvador.app.client.di.dagger

import com.obvador.app.platform.dagger.module.presentation.category.CategoriesFragmentSubcomponent
import com.obvador.app.platform.view.category.CategoriesFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the injector of the Fragment that CategoryListActivity hosts.
 */
@Module(subcomponents = [CategoriesFragmentSubcomponent::class])
abstract class CategoriesFragmentBindingModule {

    /**
     * FragmentBindingModule binds this same key, so one component cannot install both modules
     * without a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ClassKey(CategoriesFragment::class)
    abstract fun bindCategoriesFragment(factory: CategoriesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
