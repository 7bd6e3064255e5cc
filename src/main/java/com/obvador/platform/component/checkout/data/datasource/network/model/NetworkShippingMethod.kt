/*
 * Holds one shipping option read from the network; every field is nullable, so missing keys decode
 * to null.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkShippingMethod(
    val id: String?,
    val name: String?,
    val description: String?,
    val price: Float?,
    val isSelected: Boolean?,
    val customData: Map<String, Any>?
)
