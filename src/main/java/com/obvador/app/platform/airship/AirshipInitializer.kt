/*
 * Runs at app startup through androidx.startup with no prerequisite initializers, adding an
 * Airship DI module to the registry and queuing a callback that wires up Airship features. The
 * callback resolves everything from Koin, so it can only work once the registered modules have
 * been loaded.
 */
package com.obvador.app.platform.airship

import android.content.Context
import androidx.startup.Initializer
import com.obvador.app.platform.airship.deeplink.DeepLinkMapper
import com.obvador.app.platform.airship.deeplink.DeepLinkNavigator
import com.obvador.app.platform.airship.tag.AirshipInitAction
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.platform.component.links.data.mapper.AdditionalDeepLinkMapper
import com.obvador.platform.view.content.links.di.LinksDiModule
import com.obvador.platform.view.content.links.navigator.AdditionalDeepLinkNavigator
import com.urbanairship.UAirship
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class AirshipInitializer : Initializer<Unit>, KoinComponent {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        ModuleRegistry.modules.add(
            createModule()
        )
        ModuleRegistry.callbacks.add {
            get<AnalyticsTracker<*>>(named("airshipTrackingProviderName")).startTracking()
            get<AirshipInitAction>().invoke()
            get<Startable>().init()

            val deepLinkMapper = get<DeepLinkMapper>()
            val deepLinkNavigator = get<DeepLinkNavigator>()

            // These casts throw ClassCastException if the bound mapper or navigator does not also
            // implement the additional deep-link types.
            LinksDiModule.registerAdditionalDeepLink(
                deepLinkMapper as AdditionalDeepLinkMapper,
                deepLinkNavigator as AdditionalDeepLinkNavigator
            )
            get<AccountBadgeRefresher>().observeAccountLinkBadges()
            // Runs last, after every other setup step in this callback has completed.
            get<AirshipReadyListener>().onAirshipReady(UAirship.shared())
        }
    }
}
