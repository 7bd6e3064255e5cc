/*
 * Registers Koin bindings for Quatato analytics and banner loading. The single analytics tracker
 * is built from an unnamed event source plus three string-qualified bindings: an event mapper, a
 * filter and a sender. Each qualifier string must match exactly between its declaration and the
 * `get` that asks for it, or resolution fails at runtime. Every binding except the tracker is a
 * factory, so each resolution builds a new instance.
 */
package com.obvador.app.client.di.module

import com.obvador.app.client.data.mapper.ItemMapper
import com.obvador.app.client.data.mapper.QuatatoBannerResultMapper
import com.obvador.app.client.data.network.apiservices.QuatatoApiService
import com.obvador.app.client.data.repository.ItemRepositoryImpl
import com.obvador.app.client.domain.home.analytics.AnalyticsHomeTracker
import com.obvador.app.client.domain.home.analytics.HomeAnalyticsTracker
import com.obvador.app.client.domain.interactor.QuatatoInteractor
import com.obvador.app.client.domain.repository.QuatatoBannerRepository
import com.obvador.app.client.quatato.QuatatoAnalyticsWrapper
import com.obvador.app.client.quatato.QuatatoConfigurator
import com.obvador.app.client.quatato.QuatatoEvent
import com.obvador.app.client.quatato.QuatatoEventMapper
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.data.analytics.AnalyticsEventFilter
import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.data.analytics.DefaultAnalyticsEventFilter
import com.obvador.app.platform.di.getNetworkThrowableMapperName
import org.koin.core.qualifier.named
import org.koin.dsl.module

val module = module {
    factory {
        QuatatoConfigurator(
            context = get()
        )
    }
    // Created once per Koin container, so its factory-made mapper, filter and sender are resolved
    // only when the tracker is first built and are then kept for its lifetime.
    single<AnalyticsTracker<List<QuatatoEvent>>>(named("quatatoAnalyticsTrackingProviderName")) {
        AnalyticsTracker(
            eventsSource = get<AnalyticsEventSource>(),
            eventFactory = get<AnalyticsEventFactory<List<QuatatoEvent>>>(named("quatatoAnalyticsEventFactoryName")),
            analyticsFilter = get(named("quatatoAnalyticsFilterName")),
            analyticsWrapper = get(named("quatatoAnalyticsWrapperName"))
        )
    }
    // The qualifier here must equal the one the tracker passes to `get`, since a generic type
    // alone is not enough for Koin to tell bindings apart.
    factory<AnalyticsEventFactory<List<QuatatoEvent>>>(named("quatatoAnalyticsEventFactoryName")) {
        QuatatoEventMapper(
            getCurrentCountryConfig = get()
        )
    }
    factory<AnalyticsEventFilter>(named("quatatoAnalyticsFilterName")) {
        DefaultAnalyticsEventFilter()
    }
    factory<AnalyticsEventSender<List<QuatatoEvent>>>(named("quatatoAnalyticsWrapperName")) {
        QuatatoAnalyticsWrapper()
    }
    factory {
        // Each `get()` is resolved from the type of the matching constructor parameter.
        QuatatoInteractor(get(), get(), get())
    }
    // Callers that ask for QuatatoBannerRepository receive a new ItemRepositoryImpl on each resolution.
    factory<QuatatoBannerRepository> {
        ItemRepositoryImpl(get(), get())
    }
    factory {
        // The first argument is looked up by the name that `getNetworkThrowableMapperName`
        // returns, and the second by type alone.
        QuatatoApiService(get(named(getNetworkThrowableMapperName())), get())
    }
    factory {
        QuatatoBannerResultMapper(get())
    }
    factory {
        ItemMapper()
    }
    // Registered under the interface type, so a lookup for `AnalyticsHomeTracker` itself does not
    // match this binding.
    factory<HomeAnalyticsTracker> {
        AnalyticsHomeTracker(get())
    }
}
