/*
 * Defines the contract that ExpandableText resolves from Koin and passes all its arguments to, so
 * the registered implementation decides how the text looks.
 */
package com.obvador.platform.core.ui.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Interface for renderers that implement expandable text functionality.
 */
interface ExpandableTextRenderer : KoinAware {
    /**
     * The textDecoration value may be null, which is its default in ExpandableText.
     */
    @Composable
    fun renderExpandableText(
        text: String,
        modifier: Modifier,
        textStyle: TextStyle,
        maxLines: Int,
        textDecoration: TextDecoration?
    )
}
