/*
 * Supplies Koin with a NetworkToDomainWishlistItemV2ListMapper, built as
 * NetworkToDomainWishlistItemV2ListMapperImpl over one dependency from the scope.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemV2ListMapper
import com.obvador.platform.component.wishlist.data.mapper.NetworkToDomainWishlistItemV2ListMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [NetworkToDomainWishlistItemV2ListMapper]
 */
internal object WishlistVariantMapperFactory :
    (Scope, ParametersHolder) -> NetworkToDomainWishlistItemV2ListMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NetworkToDomainWishlistItemV2ListMapper {
        // The dependency is resolved by type without a qualifier, so only one definition of that
        // type may be registered in the scope.
        return NetworkToDomainWishlistItemV2ListMapperImpl(scope.get())
    }
}
