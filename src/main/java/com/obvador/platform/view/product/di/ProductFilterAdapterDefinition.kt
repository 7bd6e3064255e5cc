package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.BaseUiFilterAdapter
import com.obvador.platform.view.product.filters.adapter.UiFilterAdapter
import com.obvador.platform.view.product.filters.model.FilterItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [UiFilterAdapter].
 *
 * Its parameter is the action for a [FilterItem.MultiSelectionFilterItem], which is passed on to the multi selection view holder factory.
 */
internal val ProductFilterAdapterDefinition: Scope.(ParametersHolder) -> BaseUiFilterAdapter<Any, *> = { (action: (FilterItem.MultiSelectionFilterItem) -> Unit) ->
  UiFilterAdapter(
    get(),
    get(),
    get {
      // The action is forwarded as a parameter so the multi selection view holder factory receives
      // it; the other dependencies are resolved without parameters.
      parametersOf(action)
    },
    get()
  ) as BaseUiFilterAdapter<Any, *>
}
