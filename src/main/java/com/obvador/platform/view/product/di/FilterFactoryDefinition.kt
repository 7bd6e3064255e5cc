/*
 * Koin definition for the RangeHolderFactory; it takes no dependencies or parameters and returns a
 * new RangeHolderCreator on each resolution.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.factory.RangeHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.RangeHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Range holder factory definition
 */


internal object FilterFactoryDefinition : Function2<Scope, ParametersHolder, RangeHolderFactory> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RangeHolderFactory {
        return RangeHolderCreator()
    }
}
