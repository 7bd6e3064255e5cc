/*
 * Declares a Koin module that wires AppsFlyer analytics: a tracker built from an event source, an
 * AppsflyerEvent factory, a filter, a sender and the user interactor, plus the AppsFlyer SDK
 * instance, a messaging-token lifecycle and a deep-link configurator. Each definition lambda is
 * kept in a local val so the same construction code backs both its main registration and its
 * alias. The tracker finds its collaborators through string qualifiers declared further down. Koin
 * runs a definition lambda only when an instance is requested, so declaration order inside the
 * block does not matter.
 */
package com.obvador.app.analytics.appsflyer

import com.appsflyer.AppsFlyerLib
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.data.analytics.AnalyticsEventFilter
import com.obvador.app.platform.data.analytics.AnalyticsEventSender
import com.obvador.app.platform.data.analytics.AnalyticsEventSource
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.data.analytics.DefaultAnalyticsEventFilter
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents
import com.obvador.platform.user.domain.interactor.UserInteractor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Every definition is registered twice: under its own qualifier and as a factory
// under "<qualifier>Platform<class name>".
val appsFlyerModule = module {
    // This qualifier names a single, so resolving by it returns one shared tracker. The alias
    // below is a factory and builds a new tracker on every request.
    val appsflyerAnalyticsTrackingProviderName = named("appsflyerAnalyticsTrackingProviderName")
    // The qualifier strings here must match the named(...) values declared below for the factory,
    // filter and sender exactly. A mismatch shows up only as a resolution failure when the tracker
    // is first requested. UserEventListener and UserInteractor are resolved without a qualifier,
    // so each comes from the default binding of its type.
    val analyticsTrackerDefinition: Definition<AnalyticsTracker<AppsflyerEvent>> = {
        CustomerIdAnalyticsEvent(
            eventsSource = get<AnalyticsEventSource>(),
            eventFactory = get<AnalyticsEventFactory<AppsflyerEvent>>(
                named("appsflyerAnalyticsEventFactoryName")
            ),
            analyticsFilter = get<AnalyticsEventFilter>(
                named("appsflyerAnalyticsFilterName")
            ),
            analyticsWrapper = get<AnalyticsEventSender<AppsflyerEvent>>(
                named("appsflyerAnalyticsWrapperName")
            ),
            observeUser = get<UserInteractor>(),
            appsflyerCustomerIdSetter = get<UserEventListener>()
        )
    }
    listOf(
        single(appsflyerAnalyticsTrackingProviderName, definition = analyticsTrackerDefinition),
        factory(
            named(appsflyerAnalyticsTrackingProviderName.value + "Platform" + AnalyticsTracker::class.java.name),
            analyticsTrackerDefinition
        )
    )

    // The alias name is the qualifier, then "Platform", then the fully qualified interface name,
    // e.g.
    // "appsflyerAnalyticsEventFactoryNamePlatformcom.obvador.app.platform.data.analytics.AnalyticsEventFactory".
    val appsflyerAnalyticsEventFactoryName = named("appsflyerAnalyticsEventFactoryName")
    // A factory, so every injection gets a fresh AppsflyerEventMapper.
    val eventFactoryDefinition: Definition<AnalyticsEventFactory<AppsflyerEvent>> = {
        AppsflyerEventMapper()
    }
    listOf(
        factory(appsflyerAnalyticsEventFactoryName, eventFactoryDefinition),
        factory(
            named(appsflyerAnalyticsEventFactoryName.value + "Platform" + AnalyticsEventFactory::class.java.name),
            eventFactoryDefinition
        )
    )

    val appsflyerAnalyticsFilterName = named("appsflyerAnalyticsFilterName")
    // Also a factory, so each tracker receives its own DefaultAnalyticsEventFilter.
    val eventFilterDefinition: Definition<AnalyticsEventFilter> = {
        DefaultAnalyticsEventFilter()
    }
    listOf(
        factory(appsflyerAnalyticsFilterName, eventFilterDefinition),
        factory(
            named(appsflyerAnalyticsFilterName.value + "Platform" + AnalyticsEventFilter::class.java.name),
            eventFilterDefinition
        )
    )

    val appsflyerAnalyticsWrapperName = named("appsflyerAnalyticsWrapperName")
    // Takes the unqualified AppsFlyerLib single and the Android context given to Koin at startup
    // through androidContext().
    val eventSenderDefinition: Definition<AnalyticsEventSender<AppsflyerEvent>> = {
        AppsflyerEventSender(
            appsFlyerLib = get<AppsFlyerLib>(),
            context = androidContext()
        )
    }
    listOf(
        factory(appsflyerAnalyticsWrapperName, eventSenderDefinition),
        factory(
            named(appsflyerAnalyticsWrapperName.value + "Platform" + AnalyticsEventSender::class.java.name),
            eventSenderDefinition
        )
    )

    // Registered without a qualifier so the tracker's plain get<UserEventListener>() finds it. The
    // alias is just "Platform" plus the class name, because there is no qualifier to prefix.
    val userEventListenerDefinition: Definition<UserEventListener> = {
        AppsFlyerCustomerIdSetterImpl(
            appsFlyerLib = get<AppsFlyerLib>()
        )
    }
    listOf(
        factory(definition = userEventListenerDefinition),
        factory(named("Platform" + UserEventListener::class.java.name), userEventListenerDefinition)
    )

    // Both the single and its factory alias call AppsFlyerLib.getInstance(), which returns the
    // SDK's process-wide instance, so each path reaches the same library object.
    val appsFlyerLibDefinition: Definition<AppsFlyerLib> = {
        AppsFlyerLib.getInstance()
    }
    listOf(
        single(definition = appsFlyerLibDefinition),
        factory(named("Platform" + AppsFlyerLib::class.java.name), appsFlyerLibDefinition)
    )

    // androidApplication() resolves the Application held by Koin, whereas the sender uses
    // androidContext(). The single keeps one uploader, while the factory alias creates a new one
    // on each resolution.
    val lifecycleDefinition: Definition<AppsflyerLifecycle> = {
        MessagingTokenUploader(
            messagingServiceEvents = get<MessagingServiceEvents>(),
            applicationContext = androidApplication()
        )
    }
    listOf(
        single(definition = lifecycleDefinition),
        factory(named("Platform" + AppsflyerLifecycle::class.java.name), lifecycleDefinition)
    )

    // Binds DeepLinkHandler as the AppsFlyerConfigurator, using the deep-link lookup and the
    // UriFixer resolved from the container.
    val configuratorDefinition: Definition<AppsFlyerConfigurator> = {
        DeepLinkHandler(
            getDeepLinkFromUriLink = get<DeepLinkFromUriLink>(),
            uriValidator = get<UriFixer>()
        )
    }
    listOf(
        single(definition = configuratorDefinition),
        factory(named("Platform" + AppsFlyerConfigurator::class.java.name), configuratorDefinition)
    )
}
