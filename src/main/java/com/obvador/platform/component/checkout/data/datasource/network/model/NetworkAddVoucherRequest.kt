package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents the network structure of a resource to be send to add a voucher
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkAddVoucherRequest(
    val code: String,
    val customData: Map<String, Any>?
)
