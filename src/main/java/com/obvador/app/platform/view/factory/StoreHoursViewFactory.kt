package com.obvador.app.platform.view.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.view.store.StoreHour
import java.util.Calendar

/**
 * Factory class to create views for [StoreHour]'s.
 */
interface StoreHoursViewFactory {

    /**
     * Create a row view for one [StoreHour].
     * @param context a [Context] to create the view.
     * @param parent a [ViewGroup] parent of the container view
     * @param calendar [Calendar] passed to the row view
     * @param storeHour to show model
     * @return a view.
     */
    fun createStoreHoursView(context: Context, parent: ViewGroup, calendar: Calendar, storeHour: StoreHour): View
}
