/*
 * Builds the category network service for Koin. It gets the service's four collaborators from the
 * scope, so each one must already be bound there before this definition is resolved.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.category.apis.CategoryApi
import com.obvador.app.platform.data.network.apiservice.CategoryApiService
import com.obvador.app.platform.data.network.apiservice.CategoryNetworkService
import com.obvador.app.platform.data.network.RequestHeaders
import com.obvador.app.platform.model.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CategoryServiceDefinition : Function2<Scope, ParametersHolder, CategoryApiService> {

    /**
     * Arguments follow the constructor order. The third is looked up only by qualifier name, and
     * Kotlin infers its type from the constructor parameter. If no binding exists under that name,
     * Koin fails at resolution.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryApiService =
        CategoryNetworkService(
            scope.get<CategoryApi>(),
            scope.get<AppConfig>(),
            scope.get(named("networkToDomainCategoryMapperListName")),
            scope.get<RequestHeaders>()
        )
}
