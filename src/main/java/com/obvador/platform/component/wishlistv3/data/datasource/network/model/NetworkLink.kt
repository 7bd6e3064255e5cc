/*
 * Holds the nullable title, content and url strings of a network link.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkLink(
    val title: String?,
    val content: String?,
    val url: String?
)
