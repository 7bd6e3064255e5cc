package com.obvador.platform.view.barcodescanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.barcodescanner.model.BarcodeState

/**
 * BarcodeManualScreen resolves this from Koin, so the manual UI is replaced by registering another
 * implementation there.
 */
interface BarcodeManualView : KoinAware {

    /**
     * The screen used to render the manual Compose UI with behavior
     *
     * @param modifier The modifier used for the component
     * @param barcodeState The state used to render the UI
     * @param searchOnClick The event triggered on search barcode action
     * @param closeScreen The event triggered on close activity action
     */
    @Composable
    fun renderManualScreen(
        modifier: Modifier,
        barcodeState: BarcodeState,
        searchOnClick: (String) -> Unit,
        closeScreen: () -> Unit
    )
}
