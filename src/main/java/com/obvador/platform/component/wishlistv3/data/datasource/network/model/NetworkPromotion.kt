/*
 * Holds nullable lists of badge strings and message strings for a promotion.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkPromotion(
    val badges: List<String>?,
    val messages: List<String>?
)
