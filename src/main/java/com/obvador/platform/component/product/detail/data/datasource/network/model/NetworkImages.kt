/*
 * Wraps a nullable list of strings read from the JSON key "default".
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkImages(
    val default: List<String>?
)
