/*
 * Holds optional id, value and swatch strings plus a free-form customData map. Any of these may be
 * missing from the JSON.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkProductListForm(
    val id: String?,
    val value: String?,
    val swatch: String?,
    val customData: Map<String, Any>?,
)
