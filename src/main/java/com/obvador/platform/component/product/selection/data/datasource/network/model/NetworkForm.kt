package com.obvador.platform.component.product.selection.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Networking model to represents a product variation
 *
 * @property id Id of the variation
 * @property value Value of the variation
 * @property swatch Swatch
 * @property customData Additional information
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkForm(
    val id: String?,
    val value: String?,
    val swatch: String?,
    val customData: Map<String, Any>?
)
