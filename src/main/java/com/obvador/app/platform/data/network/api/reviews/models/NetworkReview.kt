/*
 * Holds one product review as returned in ReviewApi's list, every property nullable and mutable,
 * with JSON keys equal to the property names.
 */
package com.obvador.app.platform.data.network.api.reviews.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkReview(
    var id: Int?,
    var appID: Int?,
    var isRecommended: Boolean?,
    var productID: Int?,
    var title: String?,
    var reviewText: String?,
    var rating: Int?,
    var username: String?,
    var reviewDate: String?,
    var externalID: String?)
