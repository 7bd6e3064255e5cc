package com.obvador.platform.core.extramodules.storeavailability

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Checks if the store availability component was added to the DI.
 *
 * @return *true* if available or *false* if not
 */
fun KoinComponent.isStoreAvailabilityAvailable(): Boolean {
    return try {
        // Presence is judged by resolving the navigator. The instance itself is discarded.
        get<StoreAvailabilityNavigator>()
        true
    } catch (exception: Exception) {
        // Any Exception, not just a missing definition, reports false.
        false
    }
}
