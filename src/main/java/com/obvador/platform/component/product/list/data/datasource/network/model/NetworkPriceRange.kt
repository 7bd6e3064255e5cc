/*
 * Holds the nullable min and max bounds of a price range, either of which the JSON may omit.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkPriceRange(
    val min: Float?,
    val max: Float?,
)
