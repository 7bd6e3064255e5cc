/*
 * Holds a voucher's id, code, promotions and customData, each nullable, so a partial JSON object
 * still maps to an instance.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkVoucher(
    val id: String?,
    val code: String?,
    val promotions: List<NetworkPromotion>?,
    val customData: Map<String, Any?>?
)
