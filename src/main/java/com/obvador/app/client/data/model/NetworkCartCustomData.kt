/*
 * Wraps one optional dyData value for Moshi JSON conversion.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCartCustomData(
    val dyData: NetworkCartDynamicYieldData?
)
