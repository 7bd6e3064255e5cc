/*
 * Koin definition for the filter list adapter; it always returns a new MultiSelectionAdapter built
 * with one dependency from the calling scope.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.BaseFilterDiffAdapter
import com.obvador.platform.view.product.filters.adapter.MultiSelectionAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Filter adapter definition
 */


internal object FilterAdapterDefinition : Function2<Scope, ParametersHolder, BaseFilterDiffAdapter<Any, *>> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BaseFilterDiffAdapter<Any, *> {
        // The unchecked cast widens the item type to Any so that one type can be registered;
        // generic erasure means it is not checked at runtime.
        return MultiSelectionAdapter(scope.get()) as BaseFilterDiffAdapter<Any, *>
    }
}
