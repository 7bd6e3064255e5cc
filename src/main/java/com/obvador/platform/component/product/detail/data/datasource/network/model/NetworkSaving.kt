/*
 * Carries a saving's amount, its display text and its percent from JSON, each possibly absent.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkSaving(
    val amount: Float?,
    val amountFormatted: String?,
    val percent: Float?
)
