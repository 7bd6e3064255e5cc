/*
 * Koin definition for the FilterStore; because it is registered as a factory, each resolution gets
 * a new, unshared FilterStoreImpl.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.filters.store.FilterStore
import com.obvador.platform.view.product.filters.store.FilterStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterStoreDefinition : Function2<Scope, ParametersHolder, FilterStore> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterStore =
        FilterStoreImpl()

}
