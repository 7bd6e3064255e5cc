package com.obvador.platform.view.reviews.write.view

import android.content.Context
import android.util.Log
import com.obvador.platform.view.reviews.write.model.WriteReviewEvent

/**
 * Default [CustomUiWriteReviewEventHandler] is created as a placeholder and should normally
 * never be used. Logs the reminder to replace the implementation if used anyway.
 */
internal class DefaultCustomUiWriteReviewEventHandler : CustomUiWriteReviewEventHandler {
    override fun handleEvent(context: Context, event: WriteReviewEvent.CustomEvent) {
        // Only logs at error level and drops the event, so custom events have no effect until this
        // is replaced.
        Log.e(TAG, "CustomUiWriteReviewEventHandler not replaced")
    }
}
