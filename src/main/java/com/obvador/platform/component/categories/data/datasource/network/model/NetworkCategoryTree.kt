/*
 * Holds the top-level category response as decoded from JSON: an optional banner image URL, the
 * root categories and free-form customData, all nullable.
 */
package com.obvador.platform.component.categories.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class NetworkCategoryTree(
    val bannerImageUrl: String?,
    val categories: List<NetworkCategory>?,
    val customData: Map<String, Any>?
)
