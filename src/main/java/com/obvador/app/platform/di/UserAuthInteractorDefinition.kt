/*
 * Supplies GetUser to Koin as a GetUserImpl built from UserRepository, GetCountryConfig and
 * CreateAndSaveDefaultUser, all resolved in the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.GetUserImpl
import com.obvador.platform.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAuthInteractorDefinition : (Scope, ParametersHolder) -> GetUser {
    /**
     * Both assets definitions and UserProfileInteractorDefinition request GetUser. If any of these
     * three dependencies fails to resolve, those definitions fail too.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUser =
        GetUserImpl(
            scope.get<UserRepository>(),
            scope.get<GetCountryConfig>(),
            scope.get<CreateAndSaveDefaultUser>()
        )
}
