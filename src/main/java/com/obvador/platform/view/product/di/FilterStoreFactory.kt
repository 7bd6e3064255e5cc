/*
 * Koin definition function that supplies the multi-selection filter store as a new
 * MultiSelectionFilterStoreImpl, ignoring the scope and the parameters.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStore
import com.obvador.platform.view.product.filters.store.MultiSelectionFilterStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [MultiSelectionFilterStore].
 */
internal object FilterStoreFactory : Function2<Scope, ParametersHolder, MultiSelectionFilterStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MultiSelectionFilterStore {
        // Each call yields a separate store instance; whether callers share one depends on how
        // this definition is registered.
        return MultiSelectionFilterStoreImpl()
    }
}
