/*
 * Holds two optional float prices, now and was, which Moshi handles through JsonClass.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class NetworkWishlistItemV2Price(
  public val now: Float?,
  public val was: Float?
)
