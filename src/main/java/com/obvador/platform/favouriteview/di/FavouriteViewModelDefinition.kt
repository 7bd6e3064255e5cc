/*
 * Koin definition that builds a WishlistFavouriteViewModel, resolving its six constructor
 * dependencies from the supplied scope on every call. The passed parameters are never read. Each
 * dependency must already be registered, or resolution fails when the view model is requested.
 */
package com.obvador.platform.favouriteview.di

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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FavouriteViewModelDefinition : (Scope, ParametersHolder) -> FavouriteViewModel {
    /**
     * Arguments are positional and must follow the constructor's order. Only the
     * String-to-PoqError mapper is looked up under the mapperQualifierName qualifier; the others
     * resolve by type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteViewModel =
        WishlistFavouriteViewModel(
            scope.get<AddToWishlist>(),
            scope.get<AddPlatformProductToWishlist>(),
            scope.get<IsInWishlist>(),
            scope.get<Mapper<String, PoqError>>(named(mapperQualifierName)),
            scope.get<WishlistAnalytics>(),
            scope.get<GetCountryConfig>()
        )
}
