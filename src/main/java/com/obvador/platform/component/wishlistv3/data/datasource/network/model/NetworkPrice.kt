/*
 * Holds the nullable now and was values of a price as Float.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkPrice(
    val now: Float?,
    val was: Float?
)
