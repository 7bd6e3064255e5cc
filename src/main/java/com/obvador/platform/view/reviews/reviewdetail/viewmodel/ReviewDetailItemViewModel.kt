package com.obvador.platform.view.reviews.reviewdetail.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * Review detail Item view model.
 */
interface ReviewDetailItemViewModel {

    /**
     * Title.
     */
    val title: LiveData<String>

    /**
     * Review text.
     */
    val reviewText: LiveData<String>

    /**
     * Rating.
     */
    val rating: LiveData<Float>

    /**
     * Username.
     */
    val username: LiveData<String>

    /**
     * Username initial.
     */
    val usernameInitial: LiveData<String>

    /**
     * Recommended value.
     */
    val recommended: LiveData<Boolean>

    /**
     * Bind the view model with the view.
     */
    fun bind(uiReviewDetail: ReviewDetailUiItem.Review)
}
