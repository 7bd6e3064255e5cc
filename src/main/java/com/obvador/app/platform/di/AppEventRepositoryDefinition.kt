/*
 * Builds the app event repository for Koin, wrapping whatever AppEventStorage the scope resolves.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.AppEventRepositoryImpl
import com.obvador.app.platform.data.storage.AppEventStorage
import com.obvador.app.platform.domain.repository.AppEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppEventRepositoryDefinition : Function2<Scope, ParametersHolder, AppEventRepository> {
    /**
     * Parameters are ignored, and resolution fails if no AppEventStorage is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppEventRepositoryImpl(scope.get<AppEventStorage>())
}
