/*
 * Koin factory function that builds the filtered result repository as a CatalogProductRepository.
 * Both dependencies come from the scope by type.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.repository.CatalogProductRepository
import com.obvador.app.platform.domain.repository.FilteredResultRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkV2RepositoryFactory : (Scope, ParametersHolder) -> FilteredResultRepository {

    /**
     * Both arguments are resolved by inferred type, so their definitions must exist in the scope
     * or Koin throws here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilteredResultRepository =
        CatalogProductRepository(
            scope.get(),
            scope.get()
        )
}
