/*
 * Creates the analytics tracker that serves as ReviewAnalytics, wrapping the AnalyticsRepository
 * resolved unqualified from the Koin scope. Caller parameters are ignored, and the module config
 * registers this object as a factory, so each lookup yields a new tracker.
 */
package com.obvador.platform.component.product.reviewdetail.domain.di

import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.product.reviewdetail.domain.analytics.ReviewAnalytics
import com.obvador.platform.component.product.reviewdetail.domain.analytics.ReviewAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewAnalyticsDefinition : Function2<Scope, ParametersHolder, ReviewAnalytics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewAnalytics {
        return ReviewAnalyticsTracker(scope.get<AnalyticsRepository>(AnalyticsRepository::class, null, null))
    }
}
