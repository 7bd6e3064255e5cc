/*
 * Hooks AppsFlyer into app startup through androidx.startup. create adds appsFlyerModule to
 * ModuleRegistry and queues a callback. That callback sets the host, initialises and starts
 * AppsFlyer with the dev key, applies the configurator, starts the AppsFlyer tracker and finally
 * initialises the lifecycle. create itself resolves nothing from Koin; every get call runs only
 * when the queued callback is invoked.
 */
package com.obvador.app.analytics.appsflyer

import android.content.Context
import androidx.startup.Initializer
import com.appsflyer.AppsFlyerLib
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.di.ModuleRegistry
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class AppsflyerInitializer : Initializer<Unit>, KoinComponent {

    override fun create(context: Context) {
        initialize(context)
    }

    internal fun initialize(
        context: Context
    ) {
        ModuleRegistry.modules.add(appsFlyerModule)
        // Inside the callback, setHost runs before init and start, and the configurator and
        // tracker act on the instance that init returned and start has already started.
        ModuleRegistry.callbacks += {
            // Initialize AppsFlyer, its requests going to the host that the appsflyer_host setting
            // names (this machine)
            get<AppsFlyerLib>().setHost("", context.getString(R.string.appsflyer_host))
            val appsFlyerLib = get<AppsFlyerLib>().init(
                AppsFlyerConfigHolder.createConfigFactory().getAppsFlyerDevKey(),
                null,
                context
            )
            appsFlyerLib.start(context)

            val appsFlyerConfigurator = get<AppsFlyerConfigurator>()
            appsFlyerConfigurator.configure(appsFlyerLib)

            // Start tracking events
            get<AnalyticsTracker<*>>(qualifier = named("appsflyerAnalyticsTrackingProviderName")).startTracking()

            get<AppsflyerLifecycle>().init()
        }
    }

    /**
     * No dependencies are declared, so startup imposes no ordering against other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
