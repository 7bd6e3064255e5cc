/*
 * Holds one product image as an immutable, Serializable value with its full-size URL and pixel
 * size plus a separate thumbnail URL and size; every field defaults to 0 or an empty string.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * Data class with ProductPicture information
 */

data class ProductPicture(
        val id: Int = 0,
        val pictureID: Int = 0,
        val sortIndex: Int = 0,
        val url: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val thumbnailUrl: String = "",
        val thumbnailWidth: Int = 0,
        val thumbnailHeight: Int = 0,
) : Serializable {

    companion object Factory {
        @JvmField
        val EMPTY = ProductPicture()

        /**
         * Turns each null argument into its constructor default, so a picture with missing
         * dimensions gets width and height 0.
         */
        fun create(id: Int?,
                   pictureID: Int?,
                   sortIndex: Int?,
                   url: String?,
                   width: Int?,
                   height: Int?,
                   thumbnailUrl: String?,
                   thumbnailWidth: Int?,
                   thumbnailHeight: Int?) = ProductPicture(
                id = id ?: 0,
                pictureID = pictureID ?: 0,
                sortIndex = sortIndex ?: 0,
                url = url ?: "",
                width = width ?: 0,
                height = height ?: 0,
                thumbnailUrl = thumbnailUrl ?: "",
                thumbnailWidth = thumbnailWidth ?: 0,
                thumbnailHeight = thumbnailHeight ?: 0,
        )
    }

}
