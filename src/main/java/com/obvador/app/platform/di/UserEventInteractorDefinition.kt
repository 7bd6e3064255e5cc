/*
 * Supplies ObserveUserLoggedIn to Koin as an ObserveUserLoggedInImpl over the UserInteractor
 * resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedInImpl
import com.obvador.platform.user.domain.interactor.UserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserEventInteractorDefinition : (Scope, ParametersHolder) -> ObserveUserLoggedIn {
    /**
     * UserSessionInteractorDefinition resolves ObserveUserLoggedIn when it builds its observer.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveUserLoggedIn =
        ObserveUserLoggedInImpl(scope.get<UserInteractor>())
}
