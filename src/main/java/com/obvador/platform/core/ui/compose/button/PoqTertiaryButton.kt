/*
 * Draws a tertiary button by fetching a renderer from the global Koin container and passing every
 * argument to it unchanged.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

@Composable
fun PoqTertiaryButton(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val koin = KoinJavaComponent.getKoin()
    // The lookup runs on every call, and Koin throws if no renderer is registered.
    val renderer = koin.get<PoqTertiaryButtonRenderer>()
    renderer.renderTertiaryButton(label, modifier, enabled, onClick)
}
