/*
 * Koin factory function that builds the review API service, combining a dependency resolved by
 * type with a review list mapper resolved by qualifier.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.apiservice.ReviewApiService
import com.obvador.app.platform.data.network.apiservice.ReviewNetworkService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ReviewApiServiceFactory : (Scope, ParametersHolder) -> ReviewApiService {

    /**
     * The first argument comes from type lookup, the second from the named qualifier. Each needs a
     * matching registration, or construction fails when this factory runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReviewApiService =
        ReviewNetworkService(
            scope.get(),
            scope.get(named("networkToDomainReviewMapperListName"))
        )
}
