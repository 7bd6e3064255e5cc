/*
 * Supplies UserSessionObserver to Koin as a UserSessionObserverImpl wrapping the
 * ObserveUserLoggedIn resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.user.domain.interactor.UserSessionObserver
import com.obvador.platform.user.domain.interactor.UserSessionObserverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserSessionInteractorDefinition :
    (Scope, ParametersHolder) -> UserSessionObserver {
    /**
     * This completes a chain: UserSessionObserver needs ObserveUserLoggedIn, which in turn needs
     * UserInteractor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSessionObserver = UserSessionObserverImpl(
        scope.get<ObserveUserLoggedIn>()
    )
}
