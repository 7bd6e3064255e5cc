package com.obvador.platform.pagination.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent.getKoin

/* ktlint-disable function-naming */
/**
 * Shows a loading view for the correspondent pagination load state.
 *
 * @param modifier: Modifier to be set to this component.
 */
@Composable
fun PaginationLoadingItem(modifier: Modifier = Modifier) {
    // Resolved from Koin on each composition. It fails if no renderer is registered.
    getKoin().get<PaginationLoadingItemRenderer>().showLoadingItem(modifier)
}
