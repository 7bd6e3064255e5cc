/*
 * Supplies ToggleFilterMapper for the toggle mapper type that FilterListMapperFactory resolves by
 * qualifier.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption.ToggleFilterOption
import com.obvador.platform.view.product.filters.mapper.ToggleFilterMapper
import com.obvador.platform.view.product.filters.model.FilterItem.ToggleFilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleFilterMapperFactory : (Scope, ParametersHolder) -> Mapper<ToggleFilterOption, ToggleFilterItem> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ToggleFilterOption, ToggleFilterItem> {
        // Nothing is read from the scope or the parameters; each call returns a new
        // ToggleFilterMapper.
        return ToggleFilterMapper()
    }
}
