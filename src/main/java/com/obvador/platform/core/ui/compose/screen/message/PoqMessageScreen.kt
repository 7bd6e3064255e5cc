/*
 * Lays out a message screen as one centred column of optional parts: image, title, description and
 * a primary action button, in that order, skipping each one that is null.
 */
package com.obvador.platform.core.ui.compose.screen.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButton

/** Default [MessageScreenContract]: the image, title, description and action button, each shown when given. */
public class PoqMessageScreen : MessageScreenContract {

    @Composable
    override fun Show(
        modifier: Modifier,
        painter: Painter?,
        title: String?,
        description: String?,
        action: Pair<String, () -> Unit>?
    ) {
        // fillMaxSize is added after the caller's modifier, so the column takes all the space with
        // 24dp padding, and spacedBy with CenterVertically keeps 12dp gaps while centring the
        // group as a whole.
        Column(
            modifier = modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) {
            // No content description, so accessibility services treat the image as decorative.
            painter?.let { Image(painter = it, contentDescription = null) }
            // Title in h6 and description in body1, each centred across its lines.
            title?.let { Text(text = it, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center) }
            description?.let { Text(text = it, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center) }
            // The pair is destructured into its label and click handler; with a null action no
            // button is drawn.
            action?.let { (label, onClick) -> PoqPrimaryButton(label = label, onClick = onClick) }
        }
    }
}
