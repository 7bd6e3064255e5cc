/*
 * Submits a new review and validates the form fields behind it, exposing progress as a state flow
 * and one-off outcomes as an event stream. addReview sets Submitted, runs the interactor in
 * viewModelScope, and then branches on the result. On success it tracks the submission and sends
 * an event, and on failure it sends the error. It then returns state to Idle. validate runs the
 * error collector over the given fields and sets state to Idle or InvalidInput with the collected
 * errors.
 */
package com.obvador.platform.view.reviews.write.viewmodel

import androidx.lifecycle.viewModelScope
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.reviewdetail.domain.analytics.ReviewAnalytics
import com.obvador.platform.component.product.reviewdetail.domain.interactor.ReviewActionInteractor
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.account.inputform.validator.FormErrorCollector
import com.obvador.platform.view.reviews.write.model.WriteReviewEvent
import com.obvador.platform.view.reviews.write.model.WriteReviewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PoqWriteReviewViewModel(
    private val addReviewUseCase: ReviewActionInteractor,
    private val reviewsTracker: ReviewAnalytics,
    private val validator: FormErrorCollector
) : DisposableViewModel(), WriteReviewViewModel {

    /**
     * Starts Idle and is written by both methods; the interface exposes it read-only as a
     * StateFlow.
     */
    override val state: MutableStateFlow<WriteReviewState> =
        MutableStateFlow(WriteReviewState.Idle)
    /**
     * Buffered so trySend from the coroutine does not suspend; events wait in the buffer until
     * someone collects them.
     */
    private val eventChannel = Channel<WriteReviewEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so an event is consumed once even if
     * several collectors are active.
     */
    override val events: Flow<WriteReviewEvent> = eventChannel.receiveAsFlow()

    override fun addReview(reviewIds: ReviewIds, reviewDetail: ReviewDetail.Add) {
        // Set before launching so observers see Submitted at once, before the interactor runs.
        state.update { WriteReviewState.Submitted }
        viewModelScope.launch {
            val result = addReviewUseCase.execute(reviewIds, reviewDetail)
            // Success and Failure are checked separately; a result that is neither sends no event
            // but still resets state below.
            if (result is PoqResult.Success) {
                reviewsTracker.trackSubmitReview(
                    reviewIds,
                    reviewDetail.rating,
                    reviewDetail.isRecommended
                )
                // Success is signalled by the Empty event, sent only after tracking.
                eventChannel.trySend(WriteReviewEvent.Empty)
            } else if (result is PoqResult.Failure) {
                eventChannel.trySend(WriteReviewEvent.ErrorEvent(result.error))
            }
            // Runs after either branch, so state returns to Idle whatever the outcome.
            state.update { WriteReviewState.Idle }
        }
    }

    /**
     * Returns true only when the collector yields null, meaning no field errors.
     */
    override fun validate(validationFields: List<FormField<*>>): Boolean {
        val formErrors = validator.validateAll(validationFields)
        val isValid = if (formErrors == null) {
            state.update { WriteReviewState.Idle }
            true
        } else {
            // Carries the collected errors so the view can show them against the fields.
            state.update { WriteReviewState.InvalidInput(formErrors) }
            false
        }
        return isValid
    }
}
