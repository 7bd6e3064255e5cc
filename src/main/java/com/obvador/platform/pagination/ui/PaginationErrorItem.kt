package com.obvador.platform.pagination.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent.getKoin

/* ktlint-disable function-naming */
/**
 * Shows an error view when pagination returns an error.
 *
 * @param modifier: [Modifier] to be set to this component.
 * @param retry: Callback called when the user presses on the retry button.
 */
@Composable
fun PaginationErrorItem(
    modifier: Modifier = Modifier,
    retry: () -> Unit
) {
    // Resolves the renderer from Koin on every composition. It fails if no
    // PaginationErrorItemRenderer is registered.
    getKoin().get<PaginationErrorItemRenderer>().showErrorItem(modifier, retry)
}
