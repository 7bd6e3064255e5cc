/*
 * Holds one product-list filter as it arrives over the network; all seven fields are nullable, so
 * any of them may be absent from the JSON.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkFilter(
    val id: String?,
    val label: String?,
    val displayType: String?,
    val toggle: NetworkFilterToggle?,
    val list: NetworkFilterMultiSelection?,
    val price: NetworkFilterPrice?,
    val customData: Map<String, Any>?
)
