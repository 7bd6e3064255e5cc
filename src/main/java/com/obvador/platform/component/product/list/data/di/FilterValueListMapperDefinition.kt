/*
 * Builds the list-level mapper from a List<FilterMultiSelectionItem> and a nullable
 * List<NetworkFilterValue>. It resolves the single-item mapper from the Koin scope and wraps it in
 * SafeListMapper. The item mapper is the only dependency, so it must be registered under the
 * matching qualifier or resolution here fails.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the ListMapper2<List<FilterMultiSelectionItem>, List<NetworkFilterValue>?>.
 */
internal object FilterValueListMapperDefinition : (Scope, ParametersHolder) -> ListMapper2<List<FilterMultiSelectionItem>, List<NetworkFilterValue>?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListMapper2<List<FilterMultiSelectionItem>, List<NetworkFilterValue>?> {
        // The qualifier comes from the filterMultiItemMapperName value rather than a literal,
        // unlike the lookup in the item mapper's own definition.
        val filterItemMapper: Mapper<FilterMultiSelectionItem, NetworkFilterValue> =
            scope.get(qualifier = named(name = filterMultiItemMapperName))

        // Only the item mapper is passed in. Mapping each element, and dealing with a null input
        // list, are left to SafeListMapper.
        return SafeListMapper(filterItemMapper)
    }
}
