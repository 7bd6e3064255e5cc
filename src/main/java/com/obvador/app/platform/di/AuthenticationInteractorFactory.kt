/*
 * Koin definition function that assembles GetCurrentAuthenticationInfo from two interactors
 * resolved out of the scope, a GetUser and a GetCountryConfig, and returns it typed as
 * GetAuthenticationInfo.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.GetCurrentAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.interactor.GetUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthenticationInteractorFactory :
    (Scope, ParametersHolder) -> GetAuthenticationInfo {
    /**
     * Both dependencies are looked up when invoke runs, so they must be registered before this
     * definition is resolved; the parameters holder is not read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = GetCurrentAuthenticationInfo(
        getUser = scope.get<GetUser>(),
        getCurrentCountryConfig = scope.get<GetCountryConfig>()
    )
}
