/*
 * Holds one category node as decoded from JSON, with every field nullable; categories nests the
 * same type, so one node can carry a whole subtree.
 */
package com.obvador.platform.component.categories.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class NetworkCategory(
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val deepLink: String?,
    val categories: List<NetworkCategory>?,
    val customData: Map<String, Any>?
)
