package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.factory.MultiSelectionHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.MultiSelectionHolderFactory
import com.obvador.platform.view.product.filters.model.FilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [MultiSelectionHolderFactory].
 *
 * Its parameter is the action for a [FilterItem.MultiSelectionFilterItem].
 */
internal val ProductFilterViewHolderFactoryDefinition: Scope.(ParametersHolder) -> MultiSelectionHolderCreator = { (openMultiSelectionDetailAction: (FilterItem.MultiSelectionFilterItem) -> Unit) ->
  MultiSelectionHolderFactory(openMultiSelectionDetailAction)
}
