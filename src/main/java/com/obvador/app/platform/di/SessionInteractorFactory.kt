/*
 * Koin definition function that builds ObserveCurrentAuthenticationInfo from the scope's
 * UserInteractor and GetCountryConfig and exposes it as ObserveAuthenticationInfo, while
 * AuthenticationInteractorFactory builds GetAuthenticationInfo from GetUser instead.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.ObserveCurrentAuthenticationInfo
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.user.domain.interactor.UserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionInteractorFactory :
    (Scope, ParametersHolder) -> ObserveAuthenticationInfo {
    /**
     * If UserInteractor is registered through UserInteractorSingle, resolving this also resolves
     * UserRepository and ObserveCountryConfig; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ObserveCurrentAuthenticationInfo(
            observeUser = scope.get<UserInteractor>(),
            getCurrentCountryConfig = scope.get<GetCountryConfig>()
        )
}
