/*
 * Holds the nullable brand, description and descriptionRaw strings read from the network JSON.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkDetail(
    val brand: String?,
    val description: String?,
    val descriptionRaw: String?
)
