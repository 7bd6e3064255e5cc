/*
 * Supplies ObserveConnectionStatus to Koin as a new ConnectionStatusUseCase built on the
 * ConnectionInfoRepository resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.connection.ConnectionStatusUseCase
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import com.obvador.app.platform.domain.repository.ConnectionInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionInteractorDefinition : (Scope, ParametersHolder) -> ObserveConnectionStatus {
    /**
     * Parameters are ignored. The repository must be registered in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveConnectionStatus =
        ConnectionStatusUseCase(scope.get<ConnectionInfoRepository>())
}
