package com.obvador.platform.view.reviews.write.view

import android.content.Context
import com.obvador.platform.view.reviews.write.model.WriteReviewEvent

/**
 * Interface that can be replaced to add custom [WriteReviewEvent.CustomEvent] handling.
 */
interface CustomUiWriteReviewEventHandler {
    /**
     * Receives only CustomEvent instances, as the parameter type enforces.
     */
    fun handleEvent(context: Context, event: WriteReviewEvent.CustomEvent)
}
