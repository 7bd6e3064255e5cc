/*
 * Supplies a Koin definition function that builds a SingleSelectionHolderFactory by returning a
 * new SingleSelectionHolderCreator, without reading anything from the scope or the passed
 * parameters.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.adapter.factory.SingleSelectionHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.SingleSelectionHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [SingleSelectionHolderFactory].
 */
internal object FilterAdapterCreatorFactory :
    Function2<Scope, ParametersHolder, SingleSelectionHolderFactory> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SingleSelectionHolderFactory {
        // Each invoke returns a fresh creator with no constructor arguments, so nothing else must
        // be registered first.
        return SingleSelectionHolderCreator()
    }
}
