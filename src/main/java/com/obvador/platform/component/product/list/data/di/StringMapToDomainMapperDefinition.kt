package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomFilterOptionToNetworkMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption.CustomFilterOption
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for a mapper from string map to a custom filter option. */
internal object StringMapToDomainMapperDefinition {

    /** The body of factory. */
    internal val instance: Scope.(ParametersHolder) -> Mapper<Map<String, String>, CustomFilterOption> =
        { CustomFilterOptionToNetworkMapper() }
}
