/*
 * Builds the MiscellaneousTracker for Koin: each call to invoke constructs a new
 * MiscellaneousAnalyticsTracker from an AnalyticsRepository and a ShareActivityNameParser, both
 * resolved from the given scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParser
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsReporterDefinition : (Scope, ParametersHolder) -> MiscellaneousTracker {
    /**
     * Both collaborators must already be registered in the scope. The ParametersHolder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MiscellaneousTracker =
        MiscellaneousAnalyticsTracker(scope.get<AnalyticsRepository>(), scope.get<ShareActivityNameParser>())
}
