/*
 * Builds the list-level UiToDomainFilterListMapperImpl around one FilterOption-to-FilterItem
 * mapper resolved from the Koin scope. FilterListMapperFactory builds a mapper of that type, so
 * this factory sits one level above it.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterListMapper
import com.obvador.platform.view.product.filters.mapper.UiToDomainFilterListMapperImpl
import com.obvador.platform.view.product.filters.model.FilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FilterProductMapperFactory : (Scope, ParametersHolder) -> UiToDomainFilterListMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UiToDomainFilterListMapper {

        // The per-item mapper is picked by the qualifier name from filterMapperClassName.
        // Resolution fails if nothing is bound under that name.
        val mapper: Mapper<FilterOption, FilterItem> = scope.get(
            qualifier = named(filterMapperClassName)
        )

        // Parameters are not read; each call wraps the resolved mapper in a new list mapper.
        return UiToDomainFilterListMapperImpl(
            uiToDomainFilterMapper = mapper
        )
    }
}
