package com.obvador.app.platform.view.store

import java.util.Calendar

/**
 * The opening and closing time of a store on one day of the week ([Calendar.SUNDAY] to
 * [Calendar.SATURDAY]); empty times mean the store is closed that day.
 */
data class StoreHour(
    val dayOfWeek: Int,
    val openTime: String,
    val closeTime: String
)
