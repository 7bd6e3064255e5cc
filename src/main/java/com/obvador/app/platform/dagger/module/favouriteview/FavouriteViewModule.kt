/*
 * Provides the Dagger binding for FavouriteViewModelFactory, with every dependency of the factory
 * resolved from Koin instead of the Dagger graph. The object is both a Dagger module and a
 * KoinComponent, so its get calls reach Koin, and Koin must already hold these five types when
 * Dagger calls the provider.
 */
package com.obvador.app.platform.dagger.module.favouriteview

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.IsInWishlist
import com.obvador.platform.favouriteview.factory.DefaultFavouriteViewModelFactory
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
object FavouriteViewModule : KoinComponent {

    @Provides
    @JvmStatic
    fun provideFavouriteViewFactory(): FavouriteViewModelFactory {
        // Arguments are passed by position, so their order must match the
        // DefaultFavouriteViewModelFactory constructor.
        return DefaultFavouriteViewModelFactory(
            get<AddToWishlist>(),
            get<AddPlatformProductToWishlist>(),
            get<IsInWishlist>(),
            get<WishlistAnalytics>(),
            get<GetCountryConfig>()
        )
    }
}
