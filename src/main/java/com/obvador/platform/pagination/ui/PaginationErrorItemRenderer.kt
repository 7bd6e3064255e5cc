package com.obvador.platform.pagination.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Error item of pagination.
 * It must be registered in Koin.
 */
interface PaginationErrorItemRenderer : KoinAware {
    /**
     * Shows an error view when pagination returns an error.
     *
     * @param retry: Callback called when the user presses on the retry button.
     */
    /* ktlint-disable function-naming */
    @Composable
    fun showErrorItem(
        modifier: Modifier,
        retry: () -> Unit,
    )
    /* ktlint-enable function-naming */
}
