package com.obvador.platform.core.extramodules.storeavailability

import android.content.Context

/**
 * Contract to manage the navigation from core to the store availability feature.
 */
interface StoreAvailabilityNavigator {

    /**
     * Opens the store availability feature with the provided DTO.
     *
     * @param context
     *   the context
     * @param storeAvailabilityDTO
     *   the DTO to fill the feature's arguments
     */
    fun openStoreAvailability(context: Context, storeAvailabilityDTO: StoreAvailabilityDTO)
}
