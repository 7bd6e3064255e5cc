/*
 * Supplies the Mapper between FilterMultiSelectionItem and NetworkFilterValue. It looks up a
 * map-to-any mapper in the Koin scope under a string qualifier and passes it into
 * NetworkFilterValueMapper. Because of that lookup, the qualified mapper must be registered in the
 * same scope before this definition is resolved.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterValueMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the Mapper<FilterMultiSelectionItem, NetworkFilterValue>.
 */
internal object FilterMultiSelectionItemMapperDefinition : (Scope, ParametersHolder) -> Mapper<FilterMultiSelectionItem, NetworkFilterValue> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<FilterMultiSelectionItem, NetworkFilterValue> {
        // The qualifier is a string literal, so it must exactly match the name used when the
        // mapper was registered. If no definition matches, scope.get throws at resolution time and
        // no mapper is returned.
        val networkFilterValueMapToAnyMapper: Mapper<Any, Map<String, Any>> = scope.get(
            qualifier = named(name = "filterMultiSelectionItemCustomMapToAnyMapperName")
        )

        // The resolved mapper is the only constructor argument.
        return NetworkFilterValueMapper(networkFilterValueMapToAnyMapper)
    }
}
