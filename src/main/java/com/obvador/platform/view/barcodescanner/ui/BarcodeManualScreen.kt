package com.obvador.platform.view.barcodescanner.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.barcodescanner.model.BarcodeState
import org.koin.java.KoinJavaComponent

/**
 * The composable view with access to Koin to show the barcode manual screen content.
 * This method call the interface [BarcodeManualView].
 *
 * @param modifier The modifier for the content
 * @param barcodeState The state used to render the UI
 * @param searchOnClick The event triggered on search barcode action
 * @param closeScreen The event triggered on close activity action
 */
@SuppressLint("ComposeComposableModifier")
@Composable
fun BarcodeManualScreen(
    modifier: Modifier = Modifier,
    barcodeState: BarcodeState,
    searchOnClick: (String) -> Unit,
    closeScreen: () -> Unit
) {
    // The view comes from the global Koin instance on every recomposition. It is not remembered,
    // and get throws if no BarcodeManualView is bound.
    val koin = KoinJavaComponent.getKoin()
    val view: BarcodeManualView = koin.get()
    // Arguments pass through unchanged, and this screen adds no behavior.
    view.renderManualScreen(
        modifier = modifier,
        barcodeState = barcodeState,
        searchOnClick = searchOnClick,
        closeScreen = closeScreen
    )
}
