package com.obvador.platform.pagination.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Loading item renderer of pagination.
 * It must be registered in Koin.
 */
interface PaginationLoadingItemRenderer : KoinAware {
    /**
     * Shows a loading view for the correspondent pagination load state.
     */
    /* ktlint-disable function-naming */
    @Composable
    fun showLoadingItem(modifier: Modifier)
    /* ktlint-enable function-naming */
}
