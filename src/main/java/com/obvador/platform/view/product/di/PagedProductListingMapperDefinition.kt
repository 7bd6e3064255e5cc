/*
 * Supplies the Koin definition that exposes PoqDomainToProductListItemMapper as the paged product
 * listing mapper.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.mapper.PagedProductListingMapper
import com.obvador.platform.view.product.list.mapper.PoqDomainToProductListItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both constructor arguments are resolved from the scope by their types, and the parameter holder
 * is not read.
 */
internal val PagedProductListingMapperDefinition: Scope.(ParametersHolder) -> PagedProductListingMapper = {
  PoqDomainToProductListItemMapper(
    get(),
    get()
  )
}
