/*
 * Cart update payload with a required list of item changes and optional customData whose values
 * may be null.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkUpdateCart(
	val items: List<NetworkUpdateCartItem>,
	val customData: Map<String, Any?>?,
)
