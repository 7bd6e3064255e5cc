package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The cart as the server sends it; every field is nullable, so a key that is absent or null leaves
 * that property null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkCart(
    val cartId: String?,
    val cartItems: List<NetworkCartItem>?,
    val total: NetworkCartPrice?,
    val discount: NetworkCartPrice?,
    val promotions: List<NetworkPromotion>?,
    val vouchers: List<NetworkVoucher>?,
    val customData: Map<String, Any?>?,
)
