/*
 * Wires Algolia Insights analytics into Koin. One tracker per container combines the shared event
 * source with an event factory that maps events using user and country data, a default filter and
 * an Insights sender, each found by its own qualifier name. A configurator built from the Android
 * context is provided separately, and a top-level function exposes the module to Java callers.
 */
package com.obvador.app.client.di.module.algolia

import com.algolia.search.model.insights.InsightsEvent
import com.obvador.app.client.algolia.AlgoliaEventMapper
import com.obvador.app.client.algolia.AlgoliaInsightsConfigurator
import com.obvador.app.client.algolia.AlgoliaInsightsTracker
import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.data.analytics.AnalyticsEventFilter
import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.data.analytics.DefaultAnalyticsEventFilter
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.platform.user.domain.interactor.GetUser
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val algoliaModule: Module = module {

    factory<AlgoliaInsightsConfigurator> {
        // androidContext() needs Koin to have been started with an Android context, otherwise
        // resolving this configurator throws.
        AlgoliaInsightsConfigurator(androidContext(), get<CountryConfigMapper>())
    }

    // Being a single, the tracker resolves its factory, filter and sender once on first use; their
    // factory bindings give new instances only to other consumers.
    single<AnalyticsTracker<InsightsEvent>>(qualifier = named("algoliaAnalyticsTrackingProviderName")) {
        AnalyticsTracker(
            get<AnalyticsEventSource>(),
            get(qualifier = named("algoliaAnalyticsEventFactoryName")),
            get(qualifier = named("algoliaAnalyticsFilterName")),
            get(qualifier = named("algoliaAnalyticsWrapperName"))
        )
    }

    factory<AnalyticsEventFactory<InsightsEvent>>(qualifier = named("algoliaAnalyticsEventFactoryName")) {
        AlgoliaEventMapper(get<GetUser>(), get<CountryConfigMapper>(), get<ResourceProvider>())
    }

    factory<AnalyticsEventFilter>(qualifier = named("algoliaAnalyticsFilterName")) {
        DefaultAnalyticsEventFilter()
    }

    factory<AnalyticsEventSender<InsightsEvent>>(qualifier = named("algoliaAnalyticsWrapperName")) {
        AlgoliaInsightsTracker()
    }
}

/**
 * The Algolia module that AlgoliaAnalyticsInitializer hands to the ModuleRegistry.
 */
@JvmName("algoliaModuleForInitializer")
fun getAlgoliaModule(): Module = algoliaModule
