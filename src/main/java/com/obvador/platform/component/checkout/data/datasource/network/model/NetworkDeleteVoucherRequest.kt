/*
 * Carries a required id and an optional customData map, read and written as JSON by its generated
 * Moshi adapter.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkDeleteVoucherRequest(
    val id: String,
    val customData: Map<String, Any>?
)
