package com.obvador.app.client.di.module.appsflyer

import com.obvador.app.analytics.appsflyer.AppsflyerEvent
import com.obvador.app.client.analytics.appsflyer.AppsFlyerEventMapper
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appsFlyerModule = module {
    // Resolved by this name. The same string is used to build the platform key below, so changing
    // it here changes both lookups.
    factory<AnalyticsEventFactory<AppsflyerEvent>>(named("appsflyerAnalyticsEventFactoryName")) {
        // The platform factory is registered under this name followed by "Platform" and the factory's class name
        val qualifier = named("appsflyerAnalyticsEventFactoryName")
        AppsFlyerEventMapper(
            get(named("${qualifier.value}Platform${AnalyticsEventFactory::class.java.name}")),
        )
    }
}
