/*
 * Koin factory function that builds the review repository, resolving both of its constructor
 * dependencies from the calling scope and ignoring any passed parameters.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.repository.ReviewRepositoryImpl
import com.obvador.app.platform.domain.repository.ReviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CatalogueRepositoryFactory : (Scope, ParametersHolder) -> ReviewRepository {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReviewRepository {

        // Each argument is resolved by its inferred parameter type, so every type needs a matching
        // definition in scope or Koin throws when this factory runs.
        return ReviewRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }
}
