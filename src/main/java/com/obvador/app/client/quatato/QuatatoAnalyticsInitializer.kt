/*
 * Runs at app startup through AndroidX App Startup and registers this client's Koin module and a
 * deferred callback with ModuleRegistry. The callback later configures the SDK and only then
 * starts the named analytics tracker.
 */
package com.obvador.app.client.quatato

import android.content.Context
import androidx.startup.Initializer
import com.obvador.app.client.di.module.module
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.di.ModuleRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class QuatatoAnalyticsInitializer : Initializer<Unit>, KoinComponent {

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context) {
        initializeAnalytics(context)
    }

    fun initializeAnalytics(context: Context) {
        ModuleRegistry.modules.add(module)
        ModuleRegistry.callbacks.add {
            val quatatoConfigurator = this.get<QuatatoConfigurator>()
            quatatoConfigurator.configure()
            get<AnalyticsTracker<*>>(named("quatatoAnalyticsTrackingProviderName")).startTracking()
        }
    }
}
