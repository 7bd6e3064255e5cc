/*
 * Supplies InitialUserSetUp to Koin as an InitialUserSetUpImpl. It combines the user repository,
 * the default-user creator and the country config lookup, all resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.user.domain.interactor.InitialUserSetUpImpl
import com.obvador.platform.user.domain.repository.UserRepository
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserActionInteractorDefinition : (Scope, ParametersHolder) -> InitialUserSetUp {
    /**
     * Resolving CreateAndSaveDefaultUser in turn resolves SaveUserInteractor through
     * UserInteractorDefinition, so all three of those dependencies must be resolvable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitialUserSetUp = InitialUserSetUpImpl(
        scope.get<UserRepository>(),
        scope.get<CreateAndSaveDefaultUser>(),
        scope.get<GetCountryConfig>()
    )
}
