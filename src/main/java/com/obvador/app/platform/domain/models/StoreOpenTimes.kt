/*
 * Holds an opening and a closing time string for each day of the week, Monday to Sunday. The
 * primary constructor requires all fourteen values as non-null. Callers whose values may be
 * missing go through create instead, which turns each null into an empty string. DEFAULT is the
 * result of calling create with no arguments.
 */
package com.obvador.app.platform.domain.models

/**
 * Times are kept as raw strings, and nothing here checks their format or that a close time comes
 * after its open time.
 */
data class StoreOpenTimes(
    val mondayOpenTime: String,
    val mondayCloseTime: String,
    val tuesdayOpenTime: String,
    val tuesdayCloseTime: String,
    val wednesdayOpenTime: String,
    val wednesdayCloseTime: String,
    val thursdayOpenTime: String,
    val thursdayCloseTime: String,
    val fridayOpenTime: String,
    val fridayCloseTime: String,
    val saturdayOpenTime: String,
    val saturdayCloseTime: String,
    val sundayOpenTime: String,
    val sundayCloseTime: String,
) {

    companion object {

        /**
         * Each of the fourteen fields is an empty string here, and since this is a data class,
         * another instance equals DEFAULT only if every field matches.
         */
        val DEFAULT = create()

        /**
         * Every parameter defaults to null, so callers can pass by name only the days they know.
         */
        fun create(
            mondayOpenTime: String? = null,
            mondayCloseTime: String? = null,
            tuesdayOpenTime: String? = null,
            tuesdayCloseTime: String? = null,
            wednesdayOpenTime: String? = null,
            wednesdayCloseTime: String? = null,
            thursdayOpenTime: String? = null,
            thursdayCloseTime: String? = null,
            fridayOpenTime: String? = null,
            fridayCloseTime: String? = null,
            saturdayOpenTime: String? = null,
            saturdayCloseTime: String? = null,
            sundayOpenTime: String? = null,
            sundayCloseTime: String? = null,
        ): StoreOpenTimes {
            return StoreOpenTimes(
                mondayOpenTime = mondayOpenTime ?: "",
                mondayCloseTime = mondayCloseTime ?: "",
                tuesdayOpenTime = tuesdayOpenTime ?: "",
                tuesdayCloseTime = tuesdayCloseTime ?: "",
                wednesdayOpenTime = wednesdayOpenTime ?: "",
                wednesdayCloseTime = wednesdayCloseTime ?: "",
                thursdayOpenTime = thursdayOpenTime ?: "",
                thursdayCloseTime = thursdayCloseTime ?: "",
                fridayOpenTime = fridayOpenTime ?: "",
                fridayCloseTime = fridayCloseTime ?: "",
                saturdayOpenTime = saturdayOpenTime ?: "",
                saturdayCloseTime = saturdayCloseTime ?: "",
                sundayOpenTime = sundayOpenTime ?: "",
                sundayCloseTime = sundayCloseTime ?: "",
            )
        }
    }
}
