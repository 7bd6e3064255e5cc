/*
 * Koin factory function returning a new NetworkReviewMapper on every call. It resolves nothing
 * from the scope and ignores the parameters.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.reviews.models.NetworkReview
import com.obvador.app.platform.data.network.mapper.NetworkReviewMapper
import com.obvador.app.platform.domain.reviews.models.Review
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkReviewMapperFactory : (Scope, ParametersHolder)
-> Mapper<Review, NetworkReview> {

    /**
     * This is the single-item review mapper; list mappers elsewhere can resolve it by qualifier.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<Review, NetworkReview> = NetworkReviewMapper()
}
