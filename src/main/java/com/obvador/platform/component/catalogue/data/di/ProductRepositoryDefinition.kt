/*
 * Koin definition that builds a CategoryRepository from the category API service and
 * RepositoryNetwork, both resolved from the scope.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.apiservice.CategoryApiService
import com.obvador.app.platform.data.repository.CategoryRepositoryImpl
import com.obvador.app.platform.data.repository.RepositoryNetwork
import com.obvador.app.platform.domain.repository.CategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductRepositoryDefinition : Function2<Scope, ParametersHolder, CategoryRepository> {

    /**
     * Both dependencies are looked up by type with no qualifier, so each needs a default binding.
     * The service is passed first and RepositoryNetwork second.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryRepository {

        return CategoryRepositoryImpl(
            scope.get<CategoryApiService>(),
            scope.get<RepositoryNetwork>()
        )
    }
}
