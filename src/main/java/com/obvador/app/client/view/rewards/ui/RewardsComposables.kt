/*
 * Provides a reusable row-scoped composable that draws the label of the button asking the user to
 * accept cookies to earn with retail, in white medium-weight Roboto.
 */
package com.obvador.app.client.view.rewards.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.store.liverpoolfc.R

/**
 * The lambda's receiver is RowScope, so it can be handed directly as the content slot of a Button
 * or another Row-based container. The 8 dp vertical padding adds 16 dp in total around the 17 sp
 * text.
 */
object RewardsComposables {
    /** Label of the button asking to accept cookies to earn with retail. */
    val rewardsContent: @Composable RowScope.() -> Unit =
        {
            val earnWithRetailText =
                stringResource(R.string.rewards_earn_with_retail_accept_cookies_button)

            Text(
                text = earnWithRetailText,
                modifier =
                    Modifier.padding(
                        vertical = 8.dp,
                    ),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily =
                    FontFamily(
                        listOf(Font(R.font.roboto_medium)),
                    ),
            )
        }
}
