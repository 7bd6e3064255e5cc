/*
 * Registers, under a name qualifier, an ObjectToMapMapper cast to Mapper<Map<String, Any>, Any>;
 * consumers must request it with that qualifier.
 */
package com.obvador.app.client.di.module.checkout

import com.obvador.app.client.checkout.data.datasource.network.mapper.ObjectToMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Application Checkout module definitions.
 */
val checkoutModule = module {
    factory<Mapper<Map<String, Any>, Any>>(
        qualifier = named("AddToCartCustomAnyToMapMapperName")
    ) {
        // Generics are erased at runtime, so a type mismatch shows up only when a consumer calls
        // the mapper.
        @Suppress("UNCHECKED_CAST")
        ObjectToMapMapper() as Mapper<Map<String, Any>, Any>
    }
}
