/*
 * Koin definition that builds a NetworkAddToCartRequestMapper and passes it the mapper registered
 * under the AddToCartCustomAnyToMapMapperName qualifier.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkAddToCartRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The qualifier string must exactly match the name used where that mapper is registered; otherwise
 * Koin cannot resolve it when this definition runs.
 */
internal val addToCartRequestMapper: Definition<Mapper<NetworkAddToCartRequest, AddToCartRequest>> = {
    NetworkAddToCartRequestMapper(
        get(named("AddToCartCustomAnyToMapMapperName"))
    )
}
