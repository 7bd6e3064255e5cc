/*
 * Describes one displayable content item: its text, link, image size, two visibility flags,
 * category, sort order and styling values for the header, title and description. The class only
 * holds values. The companion's create builds an instance from inputs that may be null, so callers
 * with partial data still get an object with no nulls in it.
 */
package com.obvador.app.platform.domain.models

data class ContentBlock(
    val id: Int,
    val title: String,
    val description: String,
    val link: String,
    val type: Int,
    val pictureURL: String,
    val width: Int,
    val height: Int,
    val isAvailableForLoggedIn: Boolean,
    val isAvailableForLoggedOut: Boolean,
    val category: Int,
    val sortIndex: Int,
    val backgroundColour: String,
    val headerHeight: Int,
    val titleFontFamily: String,
    val titleFontSize: Int,
    val descriptionFontFamily: String,
    val descriptionFontSize: Int
) {
    companion object {
        /**
         * Each null argument becomes a neutral value: 0 for numbers, an empty string for text and
         * false for both availability flags. For example, passing id = 5 and null for everything
         * else gives id 5, an empty title and link, width and height 0, and a block flagged as
         * unavailable both when logged in and when logged out.
         */
        fun create(
            id: Int?,
            title: String?,
            description: String?,
            link: String?,
            type: Int?,
            pictureURL: String?,
            width: Int?,
            height: Int?,
            isAvailableForLoggedIn: Boolean?,
            isAvailableForLoggedOut: Boolean?,
            category: Int?,
            sortIndex: Int?,
            backgroundColour: String?,
            headerHeight: Int?,
            titleFontFamily: String?,
            titleFontSize: Int?,
            descriptionFontFamily: String?,
            descriptionFontSize: Int?
        ) = ContentBlock(
            id = id ?: 0,
            title = title ?: "",
            description = description ?: "",
            link = link ?: "",
            type = type ?: 0,
            pictureURL = pictureURL ?: "",
            width = width ?: 0,
            height = height ?: 0,
            isAvailableForLoggedIn = isAvailableForLoggedIn ?: false,
            isAvailableForLoggedOut = isAvailableForLoggedOut ?: false,
            category = category ?: 0,
            sortIndex = sortIndex ?: 0,
            backgroundColour = backgroundColour ?: "",
            headerHeight = headerHeight ?: 0,
            titleFontFamily = titleFontFamily ?: "",
            titleFontSize = titleFontSize ?: 0,
            descriptionFontFamily = descriptionFontFamily ?: "",
            descriptionFontSize = descriptionFontSize ?: 0
        )
    }
}
