/*
 * Mirrors the app's notification setting into Airship: when Airship is ready, a coroutine on the
 * provided dispatcher collects the enabled flag and hands each value to the push manager through
 * the collector.
 */
package com.obvador.app.platform.airship

import com.obvador.platform.coroutines.DispatcherProvider
import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabled
import com.urbanairship.UAirship
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AirshipNotificationsInitializer(
    private val areNotificationsEnabled: AreNotificationsEnabled,
    private val dispatcherProvider: DispatcherProvider,
) : AirshipReadyListener {

    override fun onAirshipReady(airship: UAirship) {
        GlobalScope.launch(dispatcherProvider.getDispatcher()) {
            areNotificationsEnabled().collect(
                NotificationsEnabledCollector(airship)
            )
        }
    }
}
