/*
 * Koin definition function that builds a UgcSuspendContentProviderImpl on each call, resolving
 * both of its dependencies from the scope.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.di

import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcSuspendContentProvider
import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcSuspendContentProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UgcAsyncInteractorFactory : (Scope, ParametersHolder) -> UgcSuspendContentProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UgcSuspendContentProvider {
        // Both arguments are resolved by their declared types, so the scope must provide a
        // GetCountryConfig and a UserGeneratedContentRepository; the parameters are ignored.
        return UgcSuspendContentProviderImpl(
            getCurrentCountryConfig = scope.get(),
            userGeneratedContentRepository = scope.get()
        )
    }
}
