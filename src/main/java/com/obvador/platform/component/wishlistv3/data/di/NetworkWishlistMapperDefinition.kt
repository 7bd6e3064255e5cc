/*
 * Builds the Mapper between PaginationWishlist and NetworkWishlist as a
 * NetworkWishlistToPaginationMapper. It is handed the item-list mapper that the scope resolves by
 * type.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkToPaginationWishlistItemListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistToPaginationMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import org.koin.core.scope.Scope

internal object NetworkWishlistMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<PaginationWishlist, NetworkWishlist>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<PaginationWishlist, NetworkWishlist> {
        // The inner mapper is found by its interface type,
        // NetworkToPaginationWishlistItemListMapper. Rebinding that type changes what is passed
        // here without editing this definition; NetworkWishlistItemMapperDefinition binds it to
        // NetworkWishlistItemPairer.
        return NetworkWishlistToPaginationMapper(scope.get<NetworkToPaginationWishlistItemListMapper>())
    }
}
