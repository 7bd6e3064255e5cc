/*
 * Builds a new AnalyticsEventRepository with no dependencies; the module registers it as single,
 * so this runs once and the other analytics definitions reuse the result.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.analytics.AnalyticsEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsTrackerDefinition : (Scope, ParametersHolder) -> AnalyticsEventRepository {
    override operator fun invoke(scope: Scope, it: ParametersHolder): AnalyticsEventRepository =
        AnalyticsEventRepository()
}
