/*
 * Default PoqPrimaryButtonRenderer, which draws a Material Button styled from the primary section
 * of the current app style: background color, optional disabled color, corner radius and text
 * style. The label is drawn by PoqButtonText, and the button's enabled state decides the text's
 * disabled look.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.AppStyleHolder
import com.obvador.platform.core.ui.compose.toComposeColor

class PoqPrimaryButtonImpl : PoqPrimaryButtonRenderer {
    @Composable
    override fun renderPrimaryButton(label: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
        // The style comes from the composition local, so it is the one provided nearest above this
        // call.
        val style = AppStyleHolder.appStyleLocal.current.buttons.primary
        val backgroundColor = style.color.toComposeColor()
        // The fallback is used only when the style has no disabledColor. It draws the background
        // at 12% alpha over the theme surface colour, so the disabled button looks faded.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = style.disabledColor?.toComposeColor()
                ?: backgroundColor.copy(alpha = 0.12f)
                    .compositeOver(MaterialTheme.colors.surface)
        )
        // cornerRadius is read as dp, so a value of 8 gives 8.dp corners.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(style.cornerRadius.dp),
            colors = colors
        ) {
            // isDisabled is the inverse of enabled, so the text's disabled look stays in step with
            // the button's.
            PoqButtonText(label = label, isDisabled = !enabled, appStyleButtonText = style.text)
        }
    }
}
