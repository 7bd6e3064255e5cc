/*
 * Holds one review whose fields all default to zero or an empty string; create maps null inputs
 * onto those same defaults.
 */
package com.obvador.app.platform.domain.reviews.models

data class Review(
    var id: Int = 0,
    var title: String = "",
    var reviewText: String = "",
    var rating: Int = 0,
    var username: String = "",
    var reviewDate: String = ""
) {
    companion object {
        /**
         * Each null argument becomes the constructor default, so rating = null yields rating 0 and
         * title = null yields "".
         */
        fun create(
            id: Int?,
            title: String?,
            reviewText: String?,
            rating: Int?,
            username: String?,
            reviewDate: String?
        ) = Review(
            id = id ?: 0,
            title = title ?: "",
            reviewText = reviewText ?: "",
            rating = rating ?: 0,
            username = username ?: "",
            reviewDate = reviewDate ?: ""
        )
    }
}
