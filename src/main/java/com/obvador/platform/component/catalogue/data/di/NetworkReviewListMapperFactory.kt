/*
 * Koin factory function that turns a single review mapper, found by name in the scope, into a list
 * mapper by wrapping it in SafeListMapper. Each call returns a new wrapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.reviews.models.NetworkReview
import com.obvador.app.platform.domain.reviews.models.Review
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkReviewListMapperFactory : (Scope, ParametersHolder)
-> ListMapper2<List<Review>, List<NetworkReview>> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ListMapper2<List<Review>, List<NetworkReview>> {

        // The qualifier must equal the name under which the single-review mapper is registered. A
        // mismatch makes Koin throw when this factory runs.
        val mapper: Mapper<Review, NetworkReview> = scope.get(named("networkToDomainReviewMapperName"))

        return SafeListMapper(mapper)
    }
}
