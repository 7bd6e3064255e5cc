/*
 * Wraps one optional customData map as a JSON body, read and written by its generated Moshi
 * adapter.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class NetworkGetOrderSummaryRequest(
    val customData: Map<String, Any>?
)
