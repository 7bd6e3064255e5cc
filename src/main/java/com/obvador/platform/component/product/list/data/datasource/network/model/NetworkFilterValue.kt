package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Network model for a particular Filter Option Value
 *
 * @property id The string identifier of the filter value
 * @property label The string readable label value
 * @property numberOfItems The integer number of items
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkFilterValue(
    val id: String?,
    val label: String?,
    val numberOfItems: Int?,
    val customData: Map<String, Any>?
)
