package com.obvador.platform.view.barcodescanner.ui

/**
 * The tag for logging
 */
val TAG: String = DefaultBarcodeUiEventHandler::class.java.simpleName
