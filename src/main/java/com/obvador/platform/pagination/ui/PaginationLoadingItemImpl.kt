/*
 * Draws a 24 dp circular progress spinner centred in a padded box. PaginationLoadingItem resolves
 * its renderer from Koin, so this class is what appears there when it is the registered
 * PaginationLoadingItemRenderer.
 */
package com.obvador.platform.pagination.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.paddingVeryBig

/**
 * [PaginationLoadingItemRenderer] implementation.
 */
class PaginationLoadingItemImpl : PaginationLoadingItemRenderer {
    @Composable
    override fun showLoadingItem(modifier: Modifier) {
        Box(
            modifier = modifier.padding(paddingVeryBig()),
        ) {
            // UI tests can find the spinner by this tag, so renaming the string affects any test
            // that matches on it.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp)
                    .testTag("progress circular indicator"),
                strokeWidth = 2.dp,
            )
        }
    }
}
