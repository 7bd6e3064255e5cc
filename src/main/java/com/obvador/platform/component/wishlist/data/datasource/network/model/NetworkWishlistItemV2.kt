/*
 * Holds a wishlist item in nested form: nullable meta and details, variants keyed by string, and
 * free-form customData, with a Moshi adapter generated.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkWishlistItemV2(
    val id: String?,
    val meta: NetworkWishlistItemV2Meta?,
    val details: NetworkWishlistItemV2Detail?,
    val variants: Map<String, NetworkWishlistItemV2Variant>?,
    val customData: Map<String, Any>?
)
