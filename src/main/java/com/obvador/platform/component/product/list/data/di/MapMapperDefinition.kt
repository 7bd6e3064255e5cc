/*
 * Supplies the mapper from a string map to ListingReference.CustomReference by constructing
 * CustomReferenceToNetworkMapper, which needs no dependencies.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomReferenceToNetworkMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.ListingReference
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between a [Map] and a [ListingReference.CustomReference].
 *
 */
internal object MapMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Map<String, String>, ListingReference.CustomReference>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<Map<String, String>, ListingReference.CustomReference> {
        // MapToDomainMapperDefinition asks for a mapper of this exact type under
        // defaultSearchTypeMapperName. It receives this instance only if this definition is
        // registered with that qualifier.
        return CustomReferenceToNetworkMapper()
    }
}
