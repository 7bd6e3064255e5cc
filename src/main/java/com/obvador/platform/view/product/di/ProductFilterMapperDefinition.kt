package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.view.product.filters.mapper.UiToDomainCustomFilterMapper
import com.obvador.platform.view.product.filters.model.FilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [UiToDomainCustomFilterMapper].
 */
internal val ProductFilterMapperDefinition: Scope.(ParametersHolder) -> Mapper<FilterOption.CustomFilterOption, FilterItem.CustomFilterItem> = { UiToDomainCustomFilterMapper() }
