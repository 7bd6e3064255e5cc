package com.obvador.platform.core.ui.compose.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import org.koin.java.KoinJavaComponent

/**
 * Expandable text composable that delegates rendering to the [ExpandableTextRenderer]
 * resolved from the Koin root scope.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int,
    textDecoration: TextDecoration? = null
) {
    // Looked up on every recomposition; Koin throws if no ExpandableTextRenderer is bound.
    // textStyle defaults to LocalTextStyle as read at the caller's composition.
    KoinJavaComponent.getKoin().get<ExpandableTextRenderer>()
        .renderExpandableText(text, modifier, textStyle, maxLines, textDecoration)
}
