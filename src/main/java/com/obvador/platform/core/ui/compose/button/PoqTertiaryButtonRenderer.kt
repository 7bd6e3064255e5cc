package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * PoqTertiaryButton looks this up from Koin, so another renderer can be registered.
 */
interface PoqTertiaryButtonRenderer : KoinAware {
    @Composable
    fun renderTertiaryButton(label: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit)
}
