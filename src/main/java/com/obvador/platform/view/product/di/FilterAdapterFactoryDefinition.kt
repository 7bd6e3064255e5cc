/*
 * Koin definition for the FilterViewHolderFactory; it ignores the scope and the parameters and
 * returns a new FilterLayoutFactory.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.factory.FilterLayoutFactory
import com.obvador.platform.view.product.filters.adapter.factory.FilterViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Filter view holder factory definition
 */


internal object FilterAdapterFactoryDefinition : Function2<Scope, ParametersHolder, FilterViewHolderFactory> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterViewHolderFactory {
        // Because it is registered as a factory, each injection gets a fresh instance and no state
        // is shared.
        return FilterLayoutFactory()
    }
}
