/*
 * Builds a two-column row for one day. The localised weekday name sits on the left and takes the
 * spare width, and the hours, or a closed label when either time is empty, sit on the right. Both
 * are bold when the calendar's day of week is that day.
 */
package com.obvador.app.platform.view.store

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.obvador.app.platform.R
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * A row of a store's opening hours: the day and its times, in bold when the day is today.
 */
class StoreHoursRowItemView(
    context: Context,
    calendar: Calendar,
    storeHour: StoreHour
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        val style = if (calendar.get(Calendar.DAY_OF_WEEK) == storeHour.dayOfWeek) Typeface.BOLD else Typeface.NORMAL
        val day = TextView(context).apply {
            // weekdays can be indexed by the Calendar constant because the array holds names at
            // indices SUNDAY to SATURDAY and leaves index 0 empty.
            text = DateFormatSymbols.getInstance().weekdays[storeHour.dayOfWeek]
            setTypeface(typeface, style)
        }
        val hours = TextView(context).apply {
            text = if (storeHour.openTime.isEmpty() || storeHour.closeTime.isEmpty()) {
                context.getString(R.string.store_details_closed)
            } else {
                "${storeHour.openTime} - ${storeHour.closeTime}"
            }
            setTypeface(typeface, style)
        }
        addView(day, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(hours, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
