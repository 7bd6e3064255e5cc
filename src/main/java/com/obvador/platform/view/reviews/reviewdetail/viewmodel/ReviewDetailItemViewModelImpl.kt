/*
 * Holds one review's fields as LiveData for a list item. Calling bind copies every field of a
 * ReviewDetailUiItem.Review into its matching holder, so a reused item shows the new review as
 * soon as its observers see the change.
 */
package com.obvador.platform.view.reviews.reviewdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewCustomData
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * Implementation of the [ReviewDetailItemViewModel].
 */
internal class ReviewDetailItemViewModelImpl : ReviewDetailItemViewModel {

    val id = MutableLiveData<String>()
    override val title = MutableLiveData<String>()
    override val reviewText = MutableLiveData<String>()
    override val rating = MutableLiveData<Float>()
    override val username = MutableLiveData<String>()
    override val usernameInitial = MutableLiveData<String>()
    /**
     * Starts at false so the recommended state has a value before the first bind, while the other
     * holders have no value until then.
     */
    override val recommended = MutableLiveData(false)
    val customData = MutableLiveData<ReviewCustomData?>()

    override fun bind(uiReviewDetail: ReviewDetailUiItem.Review) {
        id.value = uiReviewDetail.id
        title.value = uiReviewDetail.title
        reviewText.value = uiReviewDetail.reviewText
        rating.value = uiReviewDetail.rating
        username.value = uiReviewDetail.username
        usernameInitial.value = uiReviewDetail.usernameInitial
        recommended.value = uiReviewDetail.isRecommended
        customData.value = uiReviewDetail.customData
    }
}
