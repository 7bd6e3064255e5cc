/*
 * Contract for a Koin-aware renderer that draws an icon button from a modifier, description,
 * enabled flag and click callback.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

interface PoqIconButtonRenderer : KoinAware {
    @Composable
    fun renderIconButton(modifier: Modifier, contentDescription: String, enabled: Boolean, onClick: () -> Unit)
}
