/*
 * Renders an icon button that opens a dropdown with two ways to enter a barcode: scanning it or
 * typing it. It implements ScannerIconRenderer, the type that BarcodeScannerIcon resolves from
 * Koin and calls. One remembered boolean drives the whole menu: the button flips it, dismissal
 * clears it, and each option runs its callback and then clears it.
 */
package com.obvador.app.platform.view.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.button.PoqIconButton
import com.obvador.search.R

/**
 * Shows an icon that allows to navigate to the barcode scanner.
 */
class PoqBarcodeScannerIcon() : ScannerIconRenderer {

    @Composable
    override fun render(
        modifier: Modifier,
        goToBarcodeScanner: () -> Unit,
        goToBarcodeManual: () -> Unit
    ) {
        // Remembered across recompositions so the menu stays open while the composable redraws; it
        // starts closed each time render enters composition.
        var isMenuExpanded by remember { mutableStateOf(false) }
        val menuIcon = painterResource(id = R.drawable.settings_variant_4)
        val descriptionPopupMenuIcon =
            stringResource(id = R.string.search_scanner_popup_icon_description)
        // The click toggles rather than only opens, so tapping the icon while the menu is showing
        // closes it again.
        PoqIconButton(
            painter = menuIcon,
            contentDescription = descriptionPopupMenuIcon,
            modifier = modifier,
            onClick = { isMenuExpanded = !isMenuExpanded }
        )
        // The menu is composed only while the flag is true; a dismiss request, such as a tap
        // outside, sets it back to false.
        if (isMenuExpanded) {
            DropdownMenu(
                isMenuExpanded,
                onDismissRequest = {
                    isMenuExpanded = false
                },
                Modifier.padding(horizontal = paddingDefault())
            ) {
                Text(
                    text = stringResource(
                        R.string.search_scanner_option_barcode
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(indication = ripple(),
                            interactionSource = remember {
                                // Each option keeps its own remembered interaction source, so its
                                // ripple state survives recomposition and stays apart from the
                                // other option's.
                                MutableInteractionSource()
                            }) {
                            // The scanner callback runs first, then the menu is closed so it is
                            // not still open when the user comes back.
                            goToBarcodeScanner()
                            isMenuExpanded = false
                        }
                        .padding(paddingDefault()),
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = stringResource(
                        R.string.search_scanner_option_barcode_manual
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(indication = ripple(),
                            interactionSource = remember {
                                MutableInteractionSource()
                            }) {
                            // Same order as the scan option: run the manual-entry callback, then
                            // close the menu.
                            goToBarcodeManual()
                            isMenuExpanded = false
                        }
                        .padding(paddingDefault()),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
