package com.obvador.app.platform.data.network.api.contentBlocks.models

import com.squareup.moshi.JsonClass

/**
 * A content block of a CMS page as the content blocks API sends it.
 */
@JsonClass(generateAdapter = true)
data class NetworkContentBlock(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val link: String? = null,
    val type: Int? = null,
    val pictureURL: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val isAvailableForLoggedIn: Boolean? = null,
    val isAvailableForLoggedOut: Boolean? = null,
    val category: Int? = null,
    val sortIndex: Int? = null,
    val backgroundColour: String? = null,
    val headerHeight: Int? = null,
    val titleFontFamily: String? = null,
    val titleFontSize: Int? = null,
    val descriptionFontFamily: String? = null,
    val descriptionFontSize: Int? = null
)
