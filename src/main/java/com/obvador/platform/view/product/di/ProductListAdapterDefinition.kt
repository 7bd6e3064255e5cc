package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.adapter.factory.DefaultProductListAdapterFactory
import com.obvador.platform.view.product.list.adapter.factory.ProductListAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates an instance of a [ProductListAdapterFactory].
 */
internal val ProductListAdapterDefinition: Scope.(ParametersHolder) -> ProductListAdapterFactory = {
  DefaultProductListAdapterFactory(
    get(),
    get(),
    get()
  )
}
