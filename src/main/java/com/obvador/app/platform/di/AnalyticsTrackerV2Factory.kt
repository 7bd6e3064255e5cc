/*
 * Koin definition function that builds a CarouselAnalytics over the AnalyticsRepository found in
 * the given scope, exposing it as a CarouselTracker.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.analytics.v2.CarouselAnalytics
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsTrackerV2Factory :
    (Scope, ParametersHolder) -> CarouselTracker {
    /**
     * Each call constructs a new tracker; the parameters holder is unused, and a missing
     * repository makes the lookup throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CarouselAnalytics(scope.get<AnalyticsRepository>())
}
