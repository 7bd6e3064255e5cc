/*
 * Holds the nullable videoURL string of a variant from the network.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkVariantMeta(
    val videoURL: String?
)
