/*
 * Supplies Koin with a ListingToAddToWishlistDTOMapper, in the shape of a (Scope,
 * ParametersHolder) definition function.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.mapper.ListingToAddToWishlistDTOMapper
import com.obvador.platform.view.product.list.mapper.PoqListingToAddToWishlistDTOMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object it holds no state, so one instance can serve any number of registrations.
 */
internal object AddToWishlistDTOMapperFactory : (Scope, ParametersHolder) -> ListingToAddToWishlistDTOMapper {

    /**
     * Uses neither scope nor parameters, and each call returns a new
     * PoqListingToAddToWishlistDTOMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListingToAddToWishlistDTOMapper {
        return PoqListingToAddToWishlistDTOMapper()
    }
}
