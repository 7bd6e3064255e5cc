/*
 * Builds the wishlist feature's navigator and dependency bundle from app-side objects. The app
 * navigator is wrapped in an adapter that satisfies the WishlistNavigator type. The size selector,
 * add-to-bag factory and host activity are gathered into one WishlistDependencyProvider.
 */
package com.obvador.app.platform.dagger.module.presentation.wishlist

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.WishlistNavigatorAdapter
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencies
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencyProvider
import com.obvador.platform.view.wishlist.navigator.WishlistNavigator
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent

/**
 * Module for injecting [WishlistNavigator] and [WishlistDependencies].
 */
@Module
class WishListModule : KoinComponent {

    /**
     * Each injection creates a new adapter around whichever AppNavigator Dagger supplies.
     */
    @Provides
    fun provideWishListNavigator(navigator: AppNavigator): WishlistNavigator = WishlistNavigatorAdapter(navigator)

    /**
     * An AppCompatActivity must be bound in the graph, along with the size selector and factory,
     * for this to resolve.
     */
    @Provides
    fun provideWishListDependencies(
        sizeSelector: SizeSelectorView,
        addToBagViewModelFactory: AddToBagViewModelFactory,
        activity: AppCompatActivity
    ): WishlistDependencies = WishlistDependencyProvider(
        sizeSelector = sizeSelector,
        addToBagViewModelFactory = addToBagViewModelFactory,
        activity = activity
    )

}
