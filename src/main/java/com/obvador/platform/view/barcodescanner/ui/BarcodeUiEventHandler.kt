package com.obvador.platform.view.barcodescanner.ui

import android.content.Context
import com.obvador.platform.view.barcodescanner.model.BarcodeUiEvent

/**
 * Handler for custom barcode UI events
 */
interface BarcodeUiEventHandler {

    /**
     * Handles a [BarcodeUiEvent.CustomEvent] coming from the barcode UI
     *
     * @param context The current context
     * @param uiBarcodeEvent The event from your app
     */
    fun handleEvent(
        context: Context,
        uiBarcodeEvent: BarcodeUiEvent.CustomEvent
    )
}
