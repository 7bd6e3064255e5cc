/*
 * Holds a link's title, content and url strings, each null when missing from JSON.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkLink(
    val title: String?,
    val content: String?,
    val url: String?
)
