/*
 * Binds NetworkToPaginationWishlistItemListMapper to a new NetworkWishlistItemPairer that takes no
 * dependencies.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkToPaginationWishlistItemListMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistItemPairer
import org.koin.core.scope.Scope

internal object NetworkWishlistItemMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, NetworkToPaginationWishlistItemListMapper> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): NetworkToPaginationWishlistItemListMapper {
        // Neither scope nor parameters are used. NetworkWishlistMapperDefinition asks for this
        // interface type by class.
        return NetworkWishlistItemPairer()
    }
}
