/*
 * Koin definition that builds the Mapper between FavouriteItem and ProductListItem.UiListing. The
 * module registers it under a name qualifier, which keeps it apart from other Mapper
 * registrations.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.view.product.list.mapper.PoqUiListingToFavouriteMapper
import com.obvador.platform.view.product.list.model.ProductListItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mapper for the product favourite item
 */


internal object FavouriteItemMapperDefinition : Function2<Scope, ParametersHolder, Mapper<FavouriteItem, ProductListItem.UiListing>> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<FavouriteItem, ProductListItem.UiListing> {
        // The mapper's one dependency is resolved from the calling scope by the type of the
        // constructor parameter. If nothing matching is registered, resolution throws.
        return PoqUiListingToFavouriteMapper(scope.get())
    }
}
