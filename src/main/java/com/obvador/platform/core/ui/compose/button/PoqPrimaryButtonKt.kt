/*
 * Primary button entry point, which resolves a PoqPrimaryButtonRenderer through Koin on each
 * composition and passes label, modifier, enabled flag and callback to it unchanged.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

@Composable
fun PoqPrimaryButton(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    KoinJavaComponent.getKoin().get<PoqPrimaryButtonRenderer>().renderPrimaryButton(
        label = label,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}
