/*
 * Models the write-review screen as idle, submitted, or rejected input with error messages keyed
 * by string.
 */
package com.obvador.platform.view.reviews.write.model

import com.obvador.platform.view.account.inputform.model.ErrorMessage

sealed interface WriteReviewState {

    object Idle : WriteReviewState
    object Submitted : WriteReviewState

    class InvalidInput(
        val errors: Map<String, ErrorMessage>
    ) : WriteReviewState
}
