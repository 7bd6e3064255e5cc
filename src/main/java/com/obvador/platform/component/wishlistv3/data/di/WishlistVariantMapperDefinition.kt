package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkWishlistVariantToDomainMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object WishlistVariantMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<WishlistVariant, NetworkWishlistVariant>> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): Mapper<WishlistVariant, NetworkWishlistVariant> {
        // Arguments are positional, and three are found only by name. The stock and price mappers
        // take their types from the constructor, so names and order must match its parameters.
        return NetworkWishlistVariantToDomainMapper(
            p1.get<GetCountryConfig>(),
            p1.get(named("networkToDomainStockMapperName")),
            p1.get(named("networkToDomainWishlistVariantPriceMapperName")),
            p1.get<Mapper<Any?, Map<String, Any>>>(named("wishlistVariantCustomMapToAnyMapperName"))
        )
    }
}
