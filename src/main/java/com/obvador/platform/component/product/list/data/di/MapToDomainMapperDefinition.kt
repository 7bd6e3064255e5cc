/*
 * Composes the mapper from a string map to ListingReference. It pulls a custom-reference mapper
 * from Koin and gives it to ListingReferenceToNetworkMapper, which is returned as the general
 * ListingReference mapper.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.ListingReferenceToNetworkMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.ListingReference
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between a [Map] and a [ListingReference].
 *
 */
internal object MapToDomainMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Map<String, String>, ListingReference>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<Map<String, String>, ListingReference> {
        // The inner mapper is chosen by the defaultSearchTypeMapperName qualifier and is resolved
        // on each invoke. That dependency must therefore already be registered when this
        // definition is requested.
        val edacMapper = scope.get<Mapper<Map<String, String>, ListingReference.CustomReference>>(qualifier = named(defaultSearchTypeMapperName), parameters = null)
        return ListingReferenceToNetworkMapper(edacMapper)
    }
}
