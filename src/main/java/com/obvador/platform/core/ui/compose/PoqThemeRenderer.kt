/*
 * Theme contract: implementations wrap content in their theme and are resolved through Koin.
 */
package com.obvador.platform.core.ui.compose

import androidx.compose.runtime.Composable

interface PoqThemeRenderer : KoinAware {
    @Composable
    fun invoke(content: @Composable () -> Unit)
}
