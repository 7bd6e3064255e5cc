/*
 * Models a review as a sealed hierarchy, so a `when` over ReviewDetail needs branches only for Add
 * and Get. Add carries an email, and Get carries an id and an incentivized flag.
 */
package com.obvador.platform.component.product.reviewdetail.domain.model

/**
 * Each subclass overrides these open properties and passes the same values up, so base and subtype
 * reads agree.
 */
sealed class ReviewDetail(
    open val title: String?,
    open val reviewText: String?,
    open val rating: Float,
    open val username: String,
    open val isRecommended: Boolean,
    open val customData: ReviewCustomData?,
) {
    /**
     * The empty companion object lets extension functions be declared on ReviewDetail itself.
     */
    companion object

    /**
     * Has no id, unlike Get.
     */
    data class Add(
        val email: String,
        override val title: String?,
        override val reviewText: String?,
        override val rating: Float,
        override val username: String,
        override val isRecommended: Boolean,
        override val customData: ReviewCustomData?,
    ) : ReviewDetail(
        title = title,
        reviewText = reviewText,
        rating = rating,
        username = username,
        isRecommended = isRecommended,
        customData = customData,
    )

    /**
     * Only this subtype appears in ReviewDetailList's paged stream.
     */
    data class Get(
        val id: String,
        override val title: String?,
        override val reviewText: String?,
        override val rating: Float,
        override val username: String,
        override val isRecommended: Boolean,
        val isIncentivized: Boolean,
        override val customData: ReviewCustomData?,
    ) : ReviewDetail(
        title = title,
        reviewText = reviewText,
        rating = rating,
        username = username,
        isRecommended = isRecommended,
        customData = customData,
    ) {
        companion object
    }
}
