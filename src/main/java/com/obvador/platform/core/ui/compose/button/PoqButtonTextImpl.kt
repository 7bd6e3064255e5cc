/*
 * Draws a button label as a single Compose Text, in the style's font resource at medium weight and
 * size, coloured by the disabled flag.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obvador.platform.appstyle.domain.model.button.PoqAppStyleButtonText
import com.obvador.platform.core.ui.compose.toComposeColor

internal class PoqButtonTextImpl : PoqButtonTextApi {
    @Composable
    override fun Render(label: String, isDisabled: Boolean, appStyleButtonText: PoqAppStyleButtonText) {
        // Kotlin's uppercase() is locale-independent, so the label always shows in capitals
        // however the caller passed it.
        Text(
            text = label.uppercase(),
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(appStyleButtonText.fontRes, weight = FontWeight.Medium)
                ),
                fontWeight = FontWeight.Medium,
                fontSize = appStyleButtonText.size.sp
            ),
            color = if (!isDisabled) (
                    appStyleButtonText.color.toComposeColor()
                    ) else (
                    appStyleButtonText.disabledColor.toComposeColor()
                    )
        )
    }
}
