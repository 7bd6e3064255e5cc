/*
 * Supplies ShareActivityNameParser to Koin as a new ShareActivityNameParserImpl, which needs no
 * dependencies. AnalyticsReporterDefinition resolves this type when it builds its tracker.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParser
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParserImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultMiscAnalyticsDefinition : (Scope, ParametersHolder) -> ShareActivityNameParser {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareActivityNameParser = ShareActivityNameParserImpl()
}
