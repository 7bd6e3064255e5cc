/*
 * Supplies PriceFilterMapper for the price mapper type that FilterListMapperFactory resolves by
 * qualifier.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption.PriceFilterOption
import com.obvador.platform.view.product.filters.mapper.PriceFilterMapper
import com.obvador.platform.view.product.filters.model.FilterItem.PriceFilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterSelectionMapperFactory : (Scope, ParametersHolder) -> Mapper<PriceFilterOption, PriceFilterItem> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<PriceFilterOption, PriceFilterItem> {
        // Nothing is read from the scope or the parameters; each call returns a new
        // PriceFilterMapper.
        return PriceFilterMapper()
    }
}
