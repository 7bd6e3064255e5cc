/*
 * Registers a mapper between Price and NetworkListingPrice by constructing
 * NetworkListingPriceMapper. The scope and parameters are accepted only because Koin expects this
 * Function2 signature.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingPriceMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListingPrice
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between a [Price] and a [NetworkListingPrice].
 *
 */
internal object ListingPriceMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Price, NetworkListingPrice>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Price, NetworkListingPrice> {
        // Each call returns a new NetworkListingPriceMapper; reuse is decided by the registration,
        // not here.
        return NetworkListingPriceMapper()
    }
}
