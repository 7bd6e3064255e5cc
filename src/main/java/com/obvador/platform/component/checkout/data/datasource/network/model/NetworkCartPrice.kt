/*
 * Holds the now and was amounts as Float with a currency code; each may be null.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkCartPrice(
    val now: Float?,
    val was: Float?,
    val currencyCode: String?,
)
