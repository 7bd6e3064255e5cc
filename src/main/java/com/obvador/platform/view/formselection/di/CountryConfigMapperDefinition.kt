/*
 * Koin definition that builds an AnalyticsEventMapper as a DefaultAnalyticsEventMapper, passing it
 * the single dependency Koin resolves from the current scope by its constructor type; the
 * parameters are ignored.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.addtocart.mapper.AnalyticsEventMapper
import com.obvador.platform.view.formselection.addtocart.mapper.DefaultAnalyticsEventMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryConfigMapperDefinition : Function2<Scope, ParametersHolder, AnalyticsEventMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsEventMapper =
        DefaultAnalyticsEventMapper(scope.get())
}
