/*
 * Pair of optional strings, id and value, converted by NetworkWishlistItemV2FormJsonAdapter.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlistItemV2Form(
  public val id: String?,
  public val value: String?
)
