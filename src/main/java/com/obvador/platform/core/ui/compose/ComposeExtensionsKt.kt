/*
 * Composable helpers that read padding dimensions from the presentation module's resources and
 * build a one-font TextStyle from a PoqLabelStyle.
 */
package com.obvador.platform.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.obvador.core.presentation.R
import com.obvador.platform.appstyle.domain.model.text.PoqLabelStyle

/**
 * Each padding helper resolves a dimen resource inside the current composition, so it follows the
 * active configuration and can only be called from a composable.
 */
@Composable
fun paddingBig(): Dp {
    return dimensionResource(id = R.dimen.padding_big)
}

@Composable
fun paddingDefault(): Dp {
    return dimensionResource(id = R.dimen.padding_default)
}

@Composable
fun paddingSmall(): Dp {
    return dimensionResource(id = R.dimen.padding_small)
}

@Composable
fun paddingVeryBig(): Dp {
    return dimensionResource(id = R.dimen.padding_very_big)
}

@Composable
fun PoqLabelStyle.toTextStyle(): TextStyle {
    // The family holds a single font registered at Normal weight, matching the style's weight;
    // size is read as sp, so it scales with the user's font setting.
    return TextStyle(
        fontFamily = FontFamily(
            Font(
                resId = fontRes,
                weight = FontWeight.Normal
            )
        ),
        fontWeight = FontWeight.Normal,
        fontSize = size.sp
    )
}
