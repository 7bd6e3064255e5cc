/*
 * Base Compose host view whose UI is replaced by assigning content, and whose
 * composition-on-attach behaviour is chosen at runtime instead of being fixed.
 */
package com.obvador.platform.core.ui.compose

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

abstract class PoqAbstractComposeView(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {

    private var createCompositionOnAttach: Boolean = false

    /**
     * Held in snapshot state, so assigning a new lambda recomposes Content; null renders nothing.
     */
    protected val content: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = createCompositionOnAttach

    /**
     * Call before the view is attached, since AbstractComposeView reads the flag when attached to
     * a window.
     */
    fun setShouldCreateCompositionOnAttachedToWindow(value: Boolean) {
        createCompositionOnAttach = value
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }
}
