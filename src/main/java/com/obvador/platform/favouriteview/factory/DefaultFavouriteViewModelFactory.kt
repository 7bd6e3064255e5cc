/*
 * Creates WishlistFavouriteViewModel instances from wishlist interactors, analytics and country
 * config injected through the constructor. Every createViewModel call returns a new view model
 * that shares those same injected instances.
 */
package com.obvador.platform.favouriteview.factory

import com.obvador.app.platform.di.mapperQualifierName
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.IsInWishlist
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import com.obvador.platform.favouriteview.viewmodel.WishlistFavouriteViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class DefaultFavouriteViewModelFactory(
    private val addWishlistItem: AddToWishlist,
    private val deleteWishlistItem: AddPlatformProductToWishlist,
    private val observeIsFavourite: IsInWishlist,
    private val wishlistTracker: WishlistAnalytics,
    private val getCurrentCountryConfig: GetCountryConfig
) : FavouriteViewModelFactory, KoinComponent {

    /**
     * The String-to-PoqError mapper is fetched through KoinComponent's get under
     * mapperQualifierName on each call, so Koin must be started first. Arguments are positional,
     * so deleteWishlistItem fills the AddPlatformProductToWishlist slot.
     */
    override fun createViewModel(): FavouriteViewModel =
        WishlistFavouriteViewModel(
            addWishlistItem,
            deleteWishlistItem,
            observeIsFavourite,
            get<Mapper<String, PoqError>>(named(mapperQualifierName)),
            wishlistTracker,
            getCurrentCountryConfig
        )
}
