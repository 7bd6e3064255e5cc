/*
 * Renders the pagination error view as a centred column holding an error image, a message and a
 * tertiary retry button. PaginationErrorItem resolves its renderer from Koin, so this class is
 * what gets drawn there when it is the registered PaginationErrorItemRenderer.
 */
package com.obvador.platform.pagination.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.button.PoqTertiaryButton
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.pagination.R

/**
 * [PaginationErrorItemRenderer] implementation.
 */
class PaginationErrorItemImpl : PaginationErrorItemRenderer {
    @Composable
    override fun showErrorItem(modifier: Modifier, retry: () -> Unit) {
        // Default padding is added after the caller's modifier, so the item keeps this inset on
        // top of whatever the caller passes.
        Column(
            modifier = modifier.padding(paddingDefault()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image starts from a fresh Modifier rather than the caller's, so caller sizing
            // applies only to the column, and the image stays fixed at 24 dp.
            Image(
                painter = painterResource(R.drawable.ui_pagination_error_logo),
                contentDescription = stringResource(R.string.ui_pagination_error_logo_description),
                modifier = Modifier.padding(vertical = paddingDefault()).size(24.dp),
            )
            Text(
                text = stringResource(R.string.ui_pagination_error_text),
                style = MaterialTheme.typography.h6
            )
            // The retry callback is passed through unchanged, so each press calls the caller's
            // lambda directly.
            PoqTertiaryButton(
                label = stringResource(R.string.ui_pagination_error_retry_text),
                onClick = retry,
            )
        }
    }
}
