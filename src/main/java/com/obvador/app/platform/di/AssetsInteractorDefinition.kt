/*
 * Builds GetUserAssets for Koin from the scope's AssetsRepository and GetUser. Both must be
 * resolvable before construction, and any parameters passed at resolution time are ignored.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.assets.GetUserAssets
import com.obvador.app.platform.domain.repository.AssetsRepository
import com.obvador.platform.user.domain.interactor.GetUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssetsInteractorDefinition : (Scope, ParametersHolder) -> GetUserAssets {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserAssets =
        GetUserAssets(scope.get<AssetsRepository>(), scope.get<GetUser>())
}
