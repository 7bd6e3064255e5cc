/*
 * Holds a product detail's brand and two description strings, each null when missing from JSON.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkDetail(
    val brand: String?,
    val description: String?,
    val descriptionRaw: String?
)
