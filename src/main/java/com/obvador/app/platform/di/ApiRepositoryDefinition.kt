/*
 * Supplies AssetsRepository as a PoqAssetsRepositoryImpl whose API service and network helper are
 * resolved from the scope by type, so both must be registered there or resolution fails.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.PoqAssetsRepositoryImpl
import com.obvador.app.platform.domain.repository.AssetsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiRepositoryDefinition : (Scope, ParametersHolder) -> AssetsRepository {
    override operator fun invoke(scope: Scope, it: ParametersHolder): AssetsRepository =
        PoqAssetsRepositoryImpl(
            poqAssetsApiService = scope.get(),
            repositoryNetwork = scope.get()
        )
}
