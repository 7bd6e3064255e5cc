/*
 * Creates store hour rows for callers holding a StoreHoursViewFactory; the injectable constructor
 * takes nothing and the class keeps no state between calls.
 */
package com.obvador.app.platform.view.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.view.store.StoreHour
import com.obvador.app.platform.view.store.StoreHoursRowItemView
import java.util.Calendar
import javax.inject.Inject

/**
 * Default implementation of [StoreHoursViewFactory]
 */
class StoreHoursViewFactoryImpl @Inject constructor() : StoreHoursViewFactory {

    override fun createStoreHoursView(
        context: Context,
        parent: ViewGroup,
        calendar: Calendar,
        storeHour: StoreHour
    ): View {
        // Each call returns a new row built from the given context, calendar and hour.
        return StoreHoursRowItemView(context, calendar, storeHour)
    }
}
