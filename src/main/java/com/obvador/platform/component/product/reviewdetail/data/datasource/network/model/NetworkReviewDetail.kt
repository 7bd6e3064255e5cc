package com.obvador.platform.component.product.reviewdetail.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Data model class for the review detail object.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkReviewDetail(

    /**
     * The unique id.
     */
    val id: String?,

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
    val rating: Float?,

    /**
     * The username.
     */
    val username: String?,

    /**
     * Is the product recommended.
     */
    val isRecommended: Boolean?,

    /**
     * Is the product incentivized.
     */
    val isIncentivized: Boolean?,

    /**
     * Some key value data.
     */
    val customData: Map<String, Any?>?
)
