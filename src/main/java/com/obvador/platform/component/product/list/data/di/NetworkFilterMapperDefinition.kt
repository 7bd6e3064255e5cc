/*
 * Assembles NetworkFilterMapper, the Mapper between FilterOption? and NetworkFilter, from five
 * collaborators resolved from the Koin scope. These are a list mapper for filter values, a mapper
 * for custom filter options, and three map-to-any mappers for price, toggle and multi-selection
 * custom data. Every lookup uses a qualifier, so all five must be registered under those names in
 * the same scope. Otherwise the first missing one makes scope.get throw.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the Mapper<FilterOption, NetworkFilter>.
 */
internal object NetworkFilterMapperDefinition : (Scope, ParametersHolder) -> Mapper<FilterOption?, NetworkFilter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<FilterOption?, NetworkFilter> {
        val networkFilterValueMapper: ListMapper2<List<FilterMultiSelectionItem>, List<NetworkFilterValue>?> = scope.get(
            qualifier = named(name = listFilterMultiItemMapperName)
        )
        // The first two lookups use named values, while the three below use string literals that
        // must match their registrations exactly.
        val networkFilterMapToAnyMapper: Mapper<FilterOption.CustomFilterOption?, NetworkFilter> = scope.get(
            qualifier = named(name = defaultFilterMapperName)
        )
        // The three custom data mappers share the type Mapper<Any, Map<String, Any>>, so only the
        // qualifier tells them apart. Exchanging two names would still compile and resolve but
        // would hand the wrong mapper to NetworkFilterMapper.
        val networkFilterCustomPriceDataMapToAnyMapper: Mapper<Any, Map<String, Any>> = scope.get(
            qualifier = named(name = "customDataFilterPriceMapperName")
        )
        val networkFilterCustomToggleDataMapToAnyMapper: Mapper<Any, Map<String, Any>> = scope.get(
            qualifier = named(name = "customDataFilterToggleMapperName")
        )
        val networkFilterCustomMultiSelectionDataMapToAnyMapper: Mapper<Any, Map<String, Any>> = scope.get(
            qualifier = named(name = "customDataFilterMultiSelectionMapperName")
        )

        // The arguments are positional and the last three have the same type. Their order must
        // therefore follow NetworkFilterMapper's constructor parameters, because the compiler
        // cannot catch a swap among them.
        return NetworkFilterMapper(
            networkFilterValueMapper,
            networkFilterMapToAnyMapper,
            networkFilterCustomPriceDataMapToAnyMapper,
            networkFilterCustomToggleDataMapToAnyMapper,
            networkFilterCustomMultiSelectionDataMapToAnyMapper
        )
    }
}
