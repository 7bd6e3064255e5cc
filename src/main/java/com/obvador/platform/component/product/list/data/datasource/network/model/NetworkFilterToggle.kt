/*
 * Holds the two strings a toggle filter offers for its positive and negative states.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkFilterToggle(
    val positive: String?,
    val negative: String?
)
