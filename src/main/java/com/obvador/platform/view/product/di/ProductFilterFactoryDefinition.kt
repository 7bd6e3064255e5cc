package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.factory.ToggleHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.ToggleHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [ToggleHolderFactory].
 */
internal val ProductFilterFactoryDefinition: Scope.(ParametersHolder) -> ToggleHolderCreator = {
  ToggleHolderFactory()
}
