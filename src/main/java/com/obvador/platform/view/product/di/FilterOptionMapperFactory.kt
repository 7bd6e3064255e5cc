/*
 * Builds the MultiSelectionFilterMapper for MultiSelectionFilterOption values, giving it a mapper
 * from FilterMultiSelectionItem to UiFilterMultiSelectionItem that is resolved from the Koin
 * scope. FilterRangeMapperFactory builds a mapper of that inner type.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption.MultiSelectionFilterOption
import com.obvador.platform.view.product.filters.mapper.MultiSelectionFilterMapper
import com.obvador.platform.view.product.filters.model.FilterItem.MultiSelectionFilterItem
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FilterOptionMapperFactory : (Scope, ParametersHolder) -> Mapper<MultiSelectionFilterOption, MultiSelectionFilterItem> {

    /**
     * Parameters are not read, and each call resolves the inner mapper again and returns a new
     * MultiSelectionFilterMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<MultiSelectionFilterOption, MultiSelectionFilterItem> {

        // Looked up under filterMultiSelectionItemMapperClassName, so another per-value
        // mapper can be bound under that name without changing this factory.
        val uiToDomainFilterSelectionMapper: Mapper<FilterMultiSelectionItem, UiFilterMultiSelectionItem> = scope.get(
            qualifier = named(filterMultiSelectionItemMapperClassName)
        )

        // If no mapper is bound under the qualifier, scope.get throws before this constructor
        // runs.
        return MultiSelectionFilterMapper(
            uiToDomainFilterMultiSelectionItemMapper = uiToDomainFilterSelectionMapper
        )
    }
}
