/*
 * Supplies a new FormSelectionStoreImpl on each call and reads nothing from the scope or the
 * parameters, so whether callers share one store depends on how this factory is bound.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.viewmodel.FormSelectionStore
import com.obvador.platform.view.product.list.viewmodel.FormSelectionStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormSelectionStoreFactory : (Scope, ParametersHolder) -> FormSelectionStore {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FormSelectionStore {
        return FormSelectionStoreImpl()
    }
}
