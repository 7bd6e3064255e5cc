/*
 * Holds one product detail as read from JSON, and every property is nullable, so an absent key
 * gives null rather than an error.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkProductDetail(
    val id: String?,
    val meta: NetworkProductDetailMeta?,
    val details: NetworkDetail?,
    val review: NetworkReview?,
    val promotion: NetworkPromotion?,
    val forms: List<NetworkFormList>?,
    val variants: Map<String, NetworkVariant>?,
    val customData: Map<String, Any?>?,
)
