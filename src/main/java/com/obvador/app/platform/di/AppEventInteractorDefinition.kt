/*
 * Supplies AppEventQuery to Koin as a new AppEventQueryInteractor built on the AppEventRepository
 * resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery
import com.obvador.app.platform.domain.interactor.appevent.AppEventQueryInteractor
import com.obvador.app.platform.domain.repository.AppEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppEventInteractorDefinition : (Scope, ParametersHolder) -> AppEventQuery {
    /**
     * Uses the same AppEventRepository binding as AppEventObserverDefinition. Parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppEventQuery =
        AppEventQueryInteractor(scope.get<AppEventRepository>())
}
