/*
 * Builds the interactor that loads a product's reviews, in the same way as the review action
 * definition. It has Koin's scope-and-parameters definition shape, the module config passes it
 * directly to factory, and it resolves the country config getter and the review repository
 * unqualified while ignoring the parameters.
 */
package com.obvador.platform.component.product.reviewdetail.domain.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.reviewdetail.domain.interactor.GetReviewsInteractor
import com.obvador.platform.component.product.reviewdetail.domain.interactor.GetReviewsInteractorImpl
import com.obvador.platform.component.product.reviewdetail.domain.repository.ReviewDetailRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewsInteractorDefinition : Function2<Scope, ParametersHolder, GetReviewsInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetReviewsInteractor {
        return GetReviewsInteractorImpl(
            getCurrentCountryConfig = scope.get(GetCountryConfig::class, null, null),
            reviewDetailRepository = scope.get(ReviewDetailRepository::class, null, null)
        )
    }
}
