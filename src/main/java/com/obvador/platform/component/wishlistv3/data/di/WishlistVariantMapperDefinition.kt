/*
 * Builds the single-variant Mapper between WishlistVariant and NetworkWishlistVariant as
 * NetworkWishlistVariantToDomainMapper. It is fed the GetCountryConfig interactor and three
 * qualified lookups from the scope.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistVariantToDomainMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object WishlistVariantMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<WishlistVariant, NetworkWishlistVariant>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<WishlistVariant, NetworkWishlistVariant> {
        // The stock and price arguments infer their type from the constructor, while the
        // custom-map one is fetched with an explicit Mapper<Any?, Map<String, Any>> type.
        // NetworkWishlistVariantsMapperDefinition looks up a mapper of this return type under
        // networkToDomainWishlistVariantMapperName and wraps it for lists.
        return NetworkWishlistVariantToDomainMapper(
            scope.get<GetCountryConfig>(),
            scope.get(named("networkToDomainStockMapperName")),
            scope.get(named("networkToDomainWishlistVariantPriceMapperName")),
            scope.get<Mapper<Any?, Map<String, Any>>>(named("wishlistVariantCustomMapToAnyMapperName"))
        )
    }
}
