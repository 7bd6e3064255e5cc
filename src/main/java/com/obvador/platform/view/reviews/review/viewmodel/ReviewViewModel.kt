package com.obvador.platform.view.reviews.review.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.reviews.review.model.UiReview

/**
 * Represents the Review [ViewModel].
 *
 * @property hasReview of the [ReviewViewModel].
 * @property rating of the [ReviewViewModel].
 * @property numberOfReviews of the [ReviewViewModel].
 */
interface ReviewViewModel {
    val hasReview: LiveData<Boolean>
    val rating: LiveData<Float>
    val numberOfReviews: LiveData<Int>
    /**
     * The review may be null. PoqReviewView passes null straight through.
     */
    fun bindReview(review: UiReview?)
}
