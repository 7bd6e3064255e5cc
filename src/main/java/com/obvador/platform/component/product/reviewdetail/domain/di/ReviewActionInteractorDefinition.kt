/*
 * Builds the review action interactor for Koin. The object has Koin's definition shape of scope
 * plus parameters, so the module config passes it straight to factory, and it takes the country
 * config getter and the review repository from the scope.
 */
package com.obvador.platform.component.product.reviewdetail.domain.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.reviewdetail.domain.interactor.ReviewActionInteractor
import com.obvador.platform.component.product.reviewdetail.domain.interactor.ReviewActionInteractorImpl
import com.obvador.platform.component.product.reviewdetail.domain.repository.ReviewDetailRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewActionInteractorDefinition :
    Function2<Scope, ParametersHolder, ReviewActionInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewActionInteractor {
        // Both dependencies are resolved unqualified and without parameters, and the caller's
        // parameters are ignored; Koin throws if either type has no definition.
        return ReviewActionInteractorImpl(
            getCurrentCountryConfig = scope.get(GetCountryConfig::class, null, null),
            reviewDetailRepository = scope.get(ReviewDetailRepository::class, null, null)
        )
    }
}
