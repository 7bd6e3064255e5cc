/*
 * Gives the wishlist activity's graph its FragmentProvider by fetching it from the Koin container,
 * on top of what BaseActivityModule already supplies.
 */
package com.obvador.app.platform.dagger.module.presentation.wishlist

import com.obvador.app.platform.presentation.wishlist.view.WishListActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import com.obvador.platform.view.wishlist.dependencyprovider.FragmentProvider
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Module for injecting dependencies for [WishListActivity].
 *
 */
@Module
class WishListActivityModule : BaseActivityModule<WishListActivity>(), KoinComponent {

    /**
     * No instance is built here; the object and its lifetime come from Koin's own definition.
     */
    @Provides
    fun provideWishListDependencyProvider(): FragmentProvider = get()
}
