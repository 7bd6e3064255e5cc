/*
 * Builds the Koin module for the Airship integration. Entries declared single keep one instance
 * per Koin container, while factory entries run their lambda again on every lookup. Each get()
 * inside a lambda is resolved by its parameter type when that entry is built, so those types must
 * already be registered in a loaded module by then.
 */
package com.obvador.app.platform.airship

import com.obvador.app.platform.airship.analytics.AirshipAnalyticsRecorder
import com.obvador.app.platform.airship.analytics.AirshipEventMapper
import com.obvador.app.platform.airship.deeplink.AirshipDeepLinkHandler
import com.obvador.app.platform.airship.deeplink.AirshipDeepLinkParser
import com.obvador.app.platform.airship.deeplink.DeepLinkMapper
import com.obvador.app.platform.airship.deeplink.DeepLinkNavigator
import com.obvador.app.platform.airship.tag.AirshipInitAction
import com.obvador.app.platform.airship.tag.AirshipTagInitializer
import com.obvador.app.platform.airship.tag.AirshipTagObserversImpl
import com.obvador.app.platform.airship.tag.AirshipTagUpdater
import com.obvador.app.platform.airship.tag.SharedPreferencesAirshipStorage
import com.obvador.app.platform.data.analytics.AnalyticsTracker
import com.obvador.app.platform.data.analytics.DefaultAnalyticsEventFilter
import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabled
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents
import com.urbanairship.analytics.CustomEvent
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The Airship module that AirshipInitializer hands to the ModuleRegistry: its event tracker, the
 * tags, the Firebase bridge, its links, the account badge and the notifications switch.
 */
internal fun createModule(): Module = module {

    single<AnalyticsTracker<CustomEvent>>(named("airshipTrackingProviderName")) {
        // Only the first argument comes from Koin; the mapper, filter and recorder are created
        // here for this one tracker. Callers must ask for it with the same named qualifier.
        AnalyticsTracker(get(), AirshipEventMapper(), DefaultAnalyticsEventFilter(), AirshipAnalyticsRecorder())
    }

    factory<AirshipInitAction> {
        // Each lookup builds a fresh observer set, tag updater and preferences storage around five
        // values taken from Koin.
        AirshipTagInitializer(
            AirshipTagObserversImpl(AirshipTagUpdater(), get(), get(), get(), SharedPreferencesAirshipStorage(get())),
            get()
        )
    }

    single { MessagingServiceEvents() }

    // androidContext() fails if Koin was started without an Android context.
    factory<Startable> { FirebaseMessageBridge(get(), androidContext()) }

    factory<DeepLinkMapper> { AirshipDeepLinkParser(get()) }

    factory<DeepLinkNavigator> { AirshipDeepLinkHandler() }

    factory<AccountBadgeRefresher> { AccountBadgeAirshipSync(get()) }

    // Kept as a single, so this checker and the context it holds live as long as the container.
    single<AreNotificationsEnabled> { com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabledImpl(androidContext()) }

    factory<AirshipReadyListener> { AirshipNotificationsInitializer(get(), get()) }
}
