/*
 * Assembles the logout action from three use cases pulled from the Koin scope; no call parameters
 * are used.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.controller.LogoutAction
import com.obvador.app.platform.controller.LogoutController
import com.obvador.app.platform.domain.interactor.account.ClearAccountUseCase
import com.obvador.platform.component.wishlist.domain.interactor.ClearWishlist
import com.obvador.platform.user.domain.interactor.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [LogoutAction].
 *
 * This definition builds the [LogoutController] with all of its dependencies:
 * - [LogoutUseCase]
 * - [ClearAccountUseCase]
 * - [ClearWishlist]
 */
internal object ControllerDefinition : Definition<LogoutAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutAction {
        // Arguments are resolved in constructor order (logout, clear account, clear wishlist);
        // each must be resolvable in this scope or creation fails.
        return LogoutController(
            scope.get<LogoutUseCase>(),
            scope.get<ClearAccountUseCase>(),
            scope.get<ClearWishlist>()
        )
    }
}
