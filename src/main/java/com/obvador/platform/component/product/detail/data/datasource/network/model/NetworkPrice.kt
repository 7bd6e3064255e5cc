/*
 * Holds the now and was floats, a currency symbol and a nested NetworkSaving, all nullable.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkPrice(
    val now: Float?,
    val was: Float?,
    val currencySymbol: String?,
    val saving: NetworkSaving?
)
