/*
 * Carries a variant's optional video URL string as read from JSON.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkVariantMeta(
    val videoURL: String?
)
