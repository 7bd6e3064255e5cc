/*
 * Carries a product review's rating and count from JSON; either may be null.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkReview(
    val rating: Float?,
    val count: Int?
)
