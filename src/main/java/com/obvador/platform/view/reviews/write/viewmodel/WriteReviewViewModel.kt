/*
 * Contract between the review-writing screen and its view model. One-off events and the current
 * state are observed as flows, while submission and field validation are called directly.
 */
package com.obvador.platform.view.reviews.write.viewmodel

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.reviews.write.model.WriteReviewEvent
import com.obvador.platform.view.reviews.write.model.WriteReviewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface WriteReviewViewModel {

    val events: Flow<WriteReviewEvent>
    val state: StateFlow<WriteReviewState>

    fun addReview(
        reviewIds: ReviewIds,
        reviewDetail: ReviewDetail.Add
    )

    /**
     * Returns whether all fields passed; the shown implementation also updates state.
     */
    fun validate(validationFields: List<FormField<*>>): Boolean
}
