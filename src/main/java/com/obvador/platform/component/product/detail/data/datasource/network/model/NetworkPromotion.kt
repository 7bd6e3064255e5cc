/*
 * Promotion block with badge and message text lists, either of which is null when its key is
 * absent.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkPromotion(
    val badges: List<String>?,
    val messages: List<String>?,
)
