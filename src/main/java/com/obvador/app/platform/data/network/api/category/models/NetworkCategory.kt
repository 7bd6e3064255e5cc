package com.obvador.app.platform.data.network.api.category.models

import com.squareup.moshi.JsonClass

/**
 * A category of the legacy category list, as the server sends it.
 */
@JsonClass(generateAdapter = true)
data class NetworkCategory(
    val id: Int? = null,
    val parentCategoryId: Int? = null,
    val title: String? = null,
    val categoryId: Int? = null,
    val sortIndex: Int? = null,
    val thumbnailUrl: String? = null,
    val categoryType: String? = null,
    val hasSubCategory: Boolean? = null,
    val deeplinkUrl: String? = null
)
