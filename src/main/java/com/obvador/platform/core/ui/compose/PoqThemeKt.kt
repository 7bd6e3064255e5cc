/*
 * Applies whichever PoqThemeRenderer Koin provides, looking it up on every recomposition of
 * PoqTheme.
 */
package com.obvador.platform.core.ui.compose

import androidx.compose.runtime.Composable

import org.koin.java.KoinJavaComponent

@Suppress("FunctionNaming")
@Composable
fun PoqTheme(content: @Composable () -> Unit) {
    KoinJavaComponent.getKoin()
        .get<PoqThemeRenderer>()
        .invoke(content = content)
}
