/*
 * Koin definition for the NumberOfItemsViewHolderFactory; it needs nothing from the scope or the
 * parameters and returns a new DefaultNumberOfItemsViewHolderFactory on each resolution.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.adapter.factory.DefaultNumberOfItemsViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.NumberOfItemsViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Number of items view holder factory definition
 */


internal object ProductListAdapterFactoryDefinition : Function2<Scope, ParametersHolder, NumberOfItemsViewHolderFactory> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NumberOfItemsViewHolderFactory {
        return DefaultNumberOfItemsViewHolderFactory()
    }
}
