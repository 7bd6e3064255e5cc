package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.squareup.moshi.JsonClass

/**
 * Network model for a wishlist element.
 *
 * @property id the id of the product.
 * @property meta the meta as a network model [NetworkWishlistMeta].
 * @property details the details as a network model [NetworkDetail].
 * @property promotion the promotion as a network model [NetworkPromotion].
 * @property forms the forms as a network list model [List]<[NetworkFormList]>.
 * @property variants the variants as a network map model [Map]<[String], [NetworkWishlistVariant]>.
 * @property customData a custom field as a [Map]<[String], [Any?]> for the product.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlistItem(
    val id: String?,
    val meta: NetworkWishlistMeta?,
    val details: NetworkDetail?,
    val promotion: NetworkPromotion?,
    val forms: List<NetworkFormList>?,
    val variants: Map<String, NetworkWishlistVariant>?,
    val customData: Map<String, Any>?,
)
