/*
 * Holds an optional list of strings under the JSON key default.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlistItemV2Images(
  public val default: List<String>?
)
