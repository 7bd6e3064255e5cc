/*
 * Meta block of a product detail, with four nullable values that stay null when their key is
 * missing.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkProductDetailMeta(
    val clientId: String?,
    val defaultVariantId: String?,
    val links: List<NetworkLink>?,
    val webUrl: String?,
)
