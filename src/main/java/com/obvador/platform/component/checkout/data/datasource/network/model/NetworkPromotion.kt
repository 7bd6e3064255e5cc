/*
 * Holds a promotion's id, name, message and free-form customData, each of which may be null.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkPromotion(
    val id: String?,
    val name: String?,
    val message: String?,
    val customData: Map<String, Any>?,
)
