/*
 * Supplies the mapper from FilterMultiSelectionItem to UiFilterMultiSelectionItem, the type
 * FilterOptionMapperFactory resolves by qualifier for MultiSelectionFilterMapper.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterItemMapper
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterRangeMapperFactory : (Scope, ParametersHolder) -> Mapper<FilterMultiSelectionItem, UiFilterMultiSelectionItem> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<FilterMultiSelectionItem, UiFilterMultiSelectionItem> {
        // Takes no dependencies: neither the scope nor the parameters are read, and each call
        // builds a new instance.
        return UiToDomainFilterItemMapper()
    }
}
