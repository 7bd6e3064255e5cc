/*
 * Builds GetUserAssetsAlternate for Koin from the same two dependencies as
 * AssetsInteractorDefinition, AssetsRepository and GetUser, resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.assets.GetUserAssetsAlternate
import com.obvador.app.platform.domain.repository.AssetsRepository
import com.obvador.platform.user.domain.interactor.GetUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssetsLoaderDefinition : (Scope, ParametersHolder) -> GetUserAssetsAlternate {
    /**
     * Arguments are resolved in constructor order. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserAssetsAlternate =
        GetUserAssetsAlternate(
            scope.get<AssetsRepository>(),
            scope.get<GetUser>()
        )
}
