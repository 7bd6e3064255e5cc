package com.obvador.platform.view.reviews.write.model

import com.obvador.platform.poqresult.PoqError

/**
 * One-off events for the write-review screen; Empty means nothing to send, and CustomEvent goes to
 * the replaceable handler.
 */
sealed interface WriteReviewEvent {
    /**
     * No event to send.
     */
    object Empty : WriteReviewEvent

    /**
     * An error occurred.
     *
     * @property poqError The error that occurred
     */
    data class ErrorEvent(val poqError: PoqError) : WriteReviewEvent

    /**
     * Custom WriteReviewEvent occurred.
     *
     * Is delegated to the [CustomUiWriteReviewEventHandler]
     */
    data class CustomEvent(val customData: Any? = null) : WriteReviewEvent
}
