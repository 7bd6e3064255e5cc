package com.obvador.app.client.algolia

import android.content.Context
import androidx.startup.Initializer
import com.obvador.app.client.di.module.algolia.getAlgoliaModule
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.di.ModuleRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * Initializer class for Algolia insights in order to track analytics events.
 * */
class AlgoliaAnalyticsInitializer : Initializer<Unit>, KoinComponent {

    /**
     * Returns the list of initializers that need to be initialized before this initializer.
     *
     * @return an empty list because there are no dependencies for this initializer
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializer is listed, so androidx.startup may run this one in any order
        // relative to the rest.
        return emptyList()
    }

    /**
     * Registers the Algolia module and the action that configures and starts Algolia tracking.
     *
     * @param context the application context
     */
    override fun create(context: Context) {
        registerModulesAndActions(context)
    }

    /**
     * Registers the Algolia module in the `ModuleRegistry` object,
     * and adds an action to configure and start tracking analytics.
     *
     * @param context The context in which the analytics tracking will be configured.
     */
    private fun registerModulesAndActions(context: Context) {
        ModuleRegistry.modules.add(getAlgoliaModule())
        // The callback resolves its objects with Koin's get, so it only works once Koin has been
        // started with the module added above.
        ModuleRegistry.callbacks.add(
            object : () -> Unit {
                override fun invoke() {
                    configureAndStartTracking()
                }

                private fun configureAndStartTracking() {
                    // Insights is configured before tracking starts, so the shared instance is
                    // registered before the tracker begins sending.
                    get<AlgoliaInsightsConfigurator>().configure()
                    // This qualifier must match the name the tracker is declared under in the Koin
                    // module, or get throws.
                    get<AnalyticsTracker<*>>(qualifier = named("algoliaAnalyticsTrackingProviderName"))
                        .startTracking()
                }
            },
        )
    }
}
