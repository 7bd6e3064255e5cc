/*
 * Declares the Koin bindings for the review detail component, and configure is used as the
 * declaration block of the module that getReviewDetailModule returns. It binds the review-list
 * interactor, the review-action interactor and review analytics, each to its shared definition
 * object. All are factories, so every lookup builds a new instance rather than reusing a
 * singleton.
 */
package com.obvador.platform.component.product.reviewdetail.domain.di

import com.obvador.platform.component.product.reviewdetail.domain.analytics.ReviewAnalytics
import com.obvador.platform.component.product.reviewdetail.domain.interactor.GetReviewsInteractor
import com.obvador.platform.component.product.reviewdetail.domain.interactor.ReviewActionInteractor
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object ReviewDetailModuleConfig {

    // Each definition is registered unqualified and under a "Platform"-prefixed qualifier.
    fun configure(module: Module) {
        module.apply {
            // Interactor
            factory<GetReviewsInteractor>(definition = ReviewsInteractorDefinition)
            // The qualifier key is "Platform" joined with no separator to the interface's fully
            // qualified Java name. A lookup by that name runs the same definition object as the
            // unqualified binding above it.
            factory<GetReviewsInteractor>(
                named("Platform${GetReviewsInteractor::class.java.name}"),
                ReviewsInteractorDefinition
            )

            factory<ReviewActionInteractor>(
                definition = ReviewActionInteractorDefinition
            )
            factory<ReviewActionInteractor>(
                named("Platform${ReviewActionInteractor::class.java.name}"),
                ReviewActionInteractorDefinition
            )

            // Analytics follows the same pattern of one unqualified and one "Platform"-named
            // factory, both backed by ReviewAnalyticsDefinition.
            factory<ReviewAnalytics>(definition = ReviewAnalyticsDefinition)
            factory<ReviewAnalytics>(
                named("Platform${ReviewAnalytics::class.java.name}"),
                ReviewAnalyticsDefinition
            )
        }
    }
}
