/*
 * Supplies UserSessionInteractor to Koin as a UserSessionInteractorImpl wrapping the GetUser
 * resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.UserSessionInteractor
import com.obvador.platform.user.domain.interactor.UserSessionInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileInteractorDefinition : (Scope, ParametersHolder) -> UserSessionInteractor {
    /**
     * Parameters are ignored. GetUser must be resolvable, which pulls in its own dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSessionInteractor =
        UserSessionInteractorImpl(scope.get<GetUser>())
}
