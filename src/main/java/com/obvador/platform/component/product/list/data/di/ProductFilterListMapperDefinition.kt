/*
 * Provides the list mapper from a List<FilterOption> and a nullable List<NetworkFilter>. It
 * resolves the per-filter mapper under filterListMapperName and wraps it in
 * NetworkFilterListMapper, which makes that per-filter definition a required registration in the
 * same scope.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterListMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.domain.model.FilterOption
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the NetworkFilterListMapper.
 */
internal object ProductFilterListMapperDefinition : (Scope, ParametersHolder) -> ListMapper2<List<FilterOption>, List<NetworkFilter>?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListMapper2<List<FilterOption>, List<NetworkFilter>?> {
        // The per-filter mapper's result type is FilterOption?, so any single mapping may produce
        // null while the list mapper still returns a non-null List<FilterOption>.
        val networkFilterMapper: Mapper<FilterOption?, NetworkFilter> =
            scope.get(qualifier = named(name = filterListMapperName))

        // The per-filter mapper is the list mapper's only collaborator.
        return NetworkFilterListMapper(networkFilterMapper)
    }
}
