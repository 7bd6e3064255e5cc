/*
 * Holds a promotion's badge strings and message strings read from JSON, either of which may be
 * absent.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkPromotion(
    val badges: List<String>?,
    val messages: List<String>?
)
