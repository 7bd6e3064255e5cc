package com.obvador.platform.view.reviews.review.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.reviews.review.ReviewDetailNavigator
import com.obvador.platform.view.reviews.review.model.UiReview

/**
 * Represents the Review [View].
 *
 * @param context of the [View].
 * @param attrs of the [View].
 */
abstract class ReviewView(
    context: Context,
    attrs: AttributeSet?,
) : BasePoqFrameLayoutView(context, attrs) {

    /**
     * Binds the review to view.
     *
     * @param review to bind.
     * @param navigateToReviewDetailAction to bind.
     */
    abstract fun bind(
        review: UiReview?,
        navigateToReviewDetailAction: ReviewDetailNavigator
    )
}
