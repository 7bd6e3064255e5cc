/*
 * Carries a review rating and a review count, each null when the JSON leaves it out.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkReview(
    val rating: Float?,
    val count: Int?
)
