/*
 * Holds stock availability flags and quantity counts, all nullable, for Moshi JSON binding.
 */
package com.obvador.app.platform.data.network.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkStock(
    val available: Boolean?,
    val lowOnStock: Boolean?,
    val maxOrderableQuantity: Int?,
    val quantity: Int?
)
