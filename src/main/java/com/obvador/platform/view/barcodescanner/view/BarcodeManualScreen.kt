package com.obvador.platform.view.barcodescanner.view

import com.obvador.platform.core.ui.CoreFragmentLifecycle

/**
 * Implement this interface in order to have access to fragment lifecycle events.
 */
interface BarcodeManualScreen : CoreFragmentLifecycle
