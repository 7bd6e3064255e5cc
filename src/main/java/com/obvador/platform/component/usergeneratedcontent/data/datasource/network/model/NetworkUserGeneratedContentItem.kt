/*
 * Single user-generated content entry as received over the network. Every field is nullable, so a
 * JSON key that is absent or null simply leaves the field null.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkUserGeneratedContentItem(
    val id: String?,
    val source: NetworkUserGeneratedContentSource?,
    val type: String?,
    val caption: String?,
    val media: String?,
    val productIds: List<String>?,
    val tags: List<String>?,
    val albums: List<String>?,
    val customData: Map<String, Any>?
)
