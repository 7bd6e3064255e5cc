package com.obvador.platform.view.reviews.review.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.view.reviews.review.model.UiReview

/**
 * Represents an implementation of the [ReviewViewModel].
 *
 * @property hasReview of the [ReviewViewModel].
 * @property rating of the [ReviewViewModel].
 * @property numberOfReviews of the [ReviewViewModel].
 */
class ReviewViewModelImpl : DisposableViewModel(), ReviewViewModel {

    override val hasReview: MutableLiveData<Boolean> = MutableLiveData()

    override val rating: MutableLiveData<Float> = MutableLiveData()

    /**
     * This starts at 0 before any bind, but binding a null review later sets it to null, not 0.
     */
    override val numberOfReviews: MutableLiveData<Int> = MutableLiveData(0)

    val customData = MutableLiveData<Any?>()

    override fun bindReview(review: UiReview?) {
        // A null review sets hasReview false and clears rating, count and customData together.
        hasReview.value = review != null
        rating.value = review?.rating
        numberOfReviews.value = review?.numberOfReviews
        customData.value = review?.customData
    }
}
