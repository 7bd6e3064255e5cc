/*
 * Holds two optional strings, clientId and defaultVariantId, converted by
 * NetworkWishlistItemV2MetaJsonAdapter.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlistItemV2Meta(
  public val clientId: String?,
  public val defaultVariantId: String?
)
