package com.obvador.platform.view.reviews.write.model

/**
 * The events the write review screen handles: the [WriteReviewEvent]s of its view model.
 */
typealias UiWriteReviewEvent = WriteReviewEvent
