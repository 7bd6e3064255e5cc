/*
 * Shows a notification permission prompt with an icon, a title, a justified message and a row
 * holding a dismiss button and an allow button. The screen keeps no state of its own. Each button
 * passes its click straight to the matching callback, so the caller decides what allowing or
 * dismissing does.
 */
package com.obvador.platform.notifications.view.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.button.PoqTertiaryButton
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButton
import com.obvador.platform.core.ui.compose.paddingBig
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.paddingSmall
import com.obvador.platform.core.ui.compose.paddingVeryBig
import com.obvador.platform.notifications.NotificationsDrawables
import com.obvador.platform.notifications.NotificationsStrings

class PoqNotificationsRequestScreen : NotificationsRequestScreenApi {

    @Composable
    override fun render(
        modifier: Modifier,
        allowNotifications: () -> Unit,
        dismiss: () -> Unit,
    ) {
        // The caller's modifier is applied only to this outer column, with vertical padding added
        // after it. Every child starts from a fresh Modifier, so the caller's modifiers never
        // reach the icon, texts or buttons.
        Column(
            modifier = modifier.padding(vertical = paddingDefault()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The padding comes before the size, so the icon draws at 48dp and the padding
            // surrounds it. The content description is read from a string resource for
            // accessibility services.
            Image(
                painter = painterResource(
                    id = NotificationsDrawables.icon
                ),
                contentDescription = stringResource(id = NotificationsStrings.contentDescription),
                modifier = Modifier
                    .padding(paddingBig())
                    .size(48.dp)
            )
            Text(
                text = stringResource(NotificationsStrings.title),
                modifier = Modifier.padding(paddingDefault()),
                style = MaterialTheme.typography.h6,
            )
            // Only horizontal padding is set here, so the space above the message comes from the
            // title's own padding.
            Text(
                text = stringResource(NotificationsStrings.message),
                modifier = Modifier.padding(horizontal = paddingVeryBig()),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Justify
            )
            Row(
                modifier = Modifier.padding(paddingBig())
            ) {
                // Both buttons use weight(1f), so each takes half the row's width. The weight
                // comes before the padding, so each button is inset by paddingSmall inside its
                // half. Being first in the row, dismiss sits at the start side.
                PoqTertiaryButton(
                    label = stringResource(id = NotificationsStrings.dismissLabel),
                    modifier = Modifier
                        .weight(1f)
                        .padding(paddingSmall()),
                    onClick = dismiss
                )
                // Allow is placed after dismiss, so it sits at the row's end side. Its click calls
                // allowNotifications unchanged.
                PoqPrimaryButton(
                    label = stringResource(id = NotificationsStrings.allowLabel),
                    modifier = Modifier
                        .weight(1f)
                        .padding(paddingSmall()),
                    onClick = allowNotifications
                )
            }
        }
    }
}
