/*
 * Fallback BarcodeUiEventHandler that ignores the context and the custom event, only logging an
 * error under the shared TAG.
 */
package com.obvador.platform.view.barcodescanner.ui

import android.content.Context
import android.util.Log
import com.obvador.platform.view.barcodescanner.model.BarcodeUiEvent

class DefaultBarcodeUiEventHandler : BarcodeUiEventHandler {

    override fun handleEvent(
        context: Context,
        uiBarcodeEvent: BarcodeUiEvent.CustomEvent
    ) {
        Log.e(TAG, "CustomUiStoriesEventHandler not replaced")
    }
}
