/*
 * Koin definition function that creates a new UgcAnalyticsTracker on each call.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.di

import com.obvador.platform.component.usergeneratedcontent.domain.analytics.UgcAnalytics
import com.obvador.platform.component.usergeneratedcontent.domain.analytics.UgcAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UgcAnalyticsFactory : (Scope, ParametersHolder) -> UgcAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UgcAnalytics {
        // The repository is resolved from the scope by the constructor's parameter type; the call
        // parameters are ignored.
        return UgcAnalyticsTracker(analytics = scope.get())
    }
}
