/*
 * Flow collector that switches Airship user notifications on or off to match each emitted Boolean.
 */
package com.obvador.app.platform.airship

import com.urbanairship.UAirship
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsEnabledCollector(
    private val airship: UAirship
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        airship.pushManager.setUserNotificationsEnabled(value)
    }
}
