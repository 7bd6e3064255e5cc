/*
 * Supplies the Mapper between Price.Amount and NetworkPrice as a new
 * NetworkPriceToDomainPriceMapper, which takes no constructor dependencies.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.mapper.NetworkPriceToDomainPriceMapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkPrice
import org.koin.core.scope.Scope

internal object PriceMapperDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<Price.Amount, NetworkPrice>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<Price.Amount, NetworkPrice> {
        // Nothing from the scope or the parameters is used, so this resolves even when no other
        // binding is present.
        return NetworkPriceToDomainPriceMapper()
    }
}
