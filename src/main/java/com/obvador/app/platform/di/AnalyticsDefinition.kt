/*
 * Resolves AnalyticsEventSource by returning the AnalyticsEventRepository already in the scope, so
 * both types share one instance while that repository is registered as single.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.analytics.AnalyticsEventRepository
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsDefinition : (Scope, ParametersHolder) -> AnalyticsEventSource {
    override operator fun invoke(scope: Scope, it: ParametersHolder): AnalyticsEventSource =
        scope.get<AnalyticsEventRepository>()
}
