/*
 * Payload that picks a shipping method by a required id, with optional customData.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkSetShippingMethodRequest(
    val id: String,
    val customData: Map<String, Any>?
)
