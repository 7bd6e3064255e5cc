package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.factory.ColorHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.ColorHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [ColorHolderCreator].
 */
internal val ProductFilterItemFactoryDefinition: Scope.(ParametersHolder) -> ColorHolderCreator = {
  ColorHolderFactory()
}
