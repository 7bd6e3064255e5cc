/*
 * Koin definition function that builds a new UgcContentProviderImpl on each call.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.di

import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcContentProvider
import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcContentProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UgcContentInteractorFactory : (Scope, ParametersHolder) -> UgcContentProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UgcContentProvider {
        // The country config getter and the repository both come from the scope by type, so each
        // must already be registered there; the call parameters are unused.
        return UgcContentProviderImpl(
            getCurrentCountryConfig = scope.get(),
            userGeneratedContentRepository = scope.get()
        )
    }
}
