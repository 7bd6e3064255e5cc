package com.obvador.app.platform.data.network.api.store.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A store as the stores API sends it; its opening and closing times are given day by day.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkStore(
    val id: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val county: String? = null,
    val country: String? = null,
    val postCode: String? = null,
    val phone: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val distance: Double? = null,
    val mondayOpenTime: String? = null,
    val mondayCloseTime: String? = null,
    val tuesdayOpenTime: String? = null,
    val tuesdayCloseTime: String? = null,
    val wednesdayOpenTime: String? = null,
    val wednesdayCloseTime: String? = null,
    val thursdayOpenTime: String? = null,
    val thursdayCloseTime: String? = null,
    val fridayOpenTime: String? = null,
    val fridayCloseTime: String? = null,
    val saturdayOpenTime: String? = null,
    val saturdayCloseTime: String? = null,
    val sundayOpenTime: String? = null,
    val sundayCloseTime: String? = null,
    val appId: Int? = null
)
