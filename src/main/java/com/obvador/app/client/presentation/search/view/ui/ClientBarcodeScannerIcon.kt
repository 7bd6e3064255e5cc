/*
 * Supplies the search bar's scanner icon as a Compose renderer. The host passes in a modifier and
 * two navigation callbacks, and the icon binds those callbacks to its gestures.
 */
package com.obvador.app.client.presentation.search.view.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvador.app.platform.view.search.ui.ScannerIconRenderer
import com.store.liverpoolfc.R

/**
 * The app's barcode icon in the search bar: a tap opens the scanner, a long press the screen to
 * type a code.
 */
class ClientBarcodeScannerIcon : ScannerIconRenderer {

    /**
     * The opt-in is needed because combinedClickable is marked as an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun render(
        modifier: Modifier,
        goToBarcodeScanner: () -> Unit,
        goToBarcodeManual: () -> Unit
    ) {
        // The caller's modifier is applied first, then the click handling, then the padding.
        // Because the padding comes after combinedClickable, its 12 dp lie inside the touch area.
        Icon(
            painter = painterResource(id = R.drawable.ic_barcode),
            contentDescription = stringResource(id = R.string.search_scanner_popup_icon_description),
            modifier = modifier
                .combinedClickable(onClick = goToBarcodeScanner, onLongClick = goToBarcodeManual)
                .padding(12.dp)
        )
    }
}
