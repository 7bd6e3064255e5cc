/*
 * Resolves AnalyticsRepository to the scope's AnalyticsEventRepository instead of building a new
 * object, so with that repository registered as single, both analytics interfaces point at one
 * instance.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.analytics.AnalyticsEventRepository
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsRepositoryDefinition : (Scope, ParametersHolder) -> AnalyticsRepository {
    override operator fun invoke(scope: Scope, it: ParametersHolder): AnalyticsRepository =
        scope.get<AnalyticsEventRepository>()
}
