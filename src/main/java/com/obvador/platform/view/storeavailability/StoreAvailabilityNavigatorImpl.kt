/*
 * Starts StoreAvailabilityActivity from the given context. It passes the DTO through that
 * activity's createIntent, so the extra's key stays private to the activity.
 */
package com.obvador.platform.view.storeavailability

import android.content.Context
import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityDTO
import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityNavigator

/**
 * Opens the stock of the product's selected variant in the stores.
 */
class StoreAvailabilityNavigatorImpl : StoreAvailabilityNavigator {

    override fun openStoreAvailability(context: Context, storeAvailabilityDTO: StoreAvailabilityDTO) {
        context.startActivity(StoreAvailabilityActivity.createIntent(context, storeAvailabilityDTO))
    }
}
