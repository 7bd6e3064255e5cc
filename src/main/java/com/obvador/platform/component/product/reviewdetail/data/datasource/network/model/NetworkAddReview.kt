package com.obvador.platform.component.product.reviewdetail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Data model class for the add review request.
 */
@JsonClass(generateAdapter = true)
@Keep
class NetworkAddReview(

    /**
     * The unique product identifier.
     */
    val productId: String,

    /**
     * The unique listing identifier.
     */
    val listingId: String?,

    /**
     * The unique variant identifier.
     */
    val variantId: String?,

    /**
     * The review title.
     */
    val title: String?,

    /**
     * The review text for the product.
     */
    val reviewText: String?,

    /**
     * The rating.
     */
    val rating: Int,

    /**
     * The username.
     */
    val username: String,

    /**
     * The username email.
     */
    val email: String,

    /**
     * Is the product recommended.
     */
    val isRecommended: Boolean,

    /**
     * Some key value data.
     */
    val customData: Map<String, Any>?
)
