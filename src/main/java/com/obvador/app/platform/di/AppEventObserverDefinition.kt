/*
 * Supplies AppEventCommand to Koin as a new AppEventCommandInteractor wrapping the
 * AppEventRepository resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.appevent.AppEventCommand
import com.obvador.app.platform.domain.interactor.appevent.AppEventCommandInteractor
import com.obvador.app.platform.domain.repository.AppEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppEventObserverDefinition : (Scope, ParametersHolder) -> AppEventCommand {
    /**
     * Parameters are ignored, and only AppEventRepository must be resolvable in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppEventCommand =
        AppEventCommandInteractor(scope.get<AppEventRepository>())
}
