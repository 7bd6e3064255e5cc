/*
 * Builds the mapper from a string map to a list of FilterOption. It resolves a mapper that yields
 * FilterOption.CustomFilterOption and passes it to FilterOptionListToNetworkMapper, which is
 * returned under the broader type.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.FilterOptionListToNetworkMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [DomainToNetworkFilterMapper], a [Mapper] between a [Map]
 * and a [List] of [FilterOption].
 *
 */
internal object DomainListMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Map<String, String>, List<FilterOption>>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<Map<String, String>, List<FilterOption>> {
        // The lookup uses the defaultDomainToNetworkFilterMapperName qualifier. Koin throws here
        // if no Mapper reachable from this scope is registered under that name, so that
        // registration must be loaded before this definition is requested.
        val edacMapper = scope.get<Mapper<Map<String, String>, FilterOption.CustomFilterOption>>(qualifier = named(defaultDomainToNetworkFilterMapperName), parameters = null)
        return FilterOptionListToNetworkMapper(edacMapper)
    }
}
