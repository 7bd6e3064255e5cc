package com.obvador.platform.core.ui.compose

import android.graphics.Color

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

import com.obvador.platform.appstyle.domain.model.color.PoqColor
import com.obvador.platform.appstyle.domain.model.text.FontFamily
import com.obvador.platform.appstyle.domain.model.text.PoqFontWeight
import com.obvador.platform.appstyle.domain.model.text.PoqTextStyle

/**
 * Converts a hex [PoqColor] (e.g. "#FF0000") to a Compose [ComposeColor].
 */
internal fun PoqColor.toComposeColor(): ComposeColor {
    // parseColor throws IllegalArgumentException for strings it can't parse, such as a value
    // without the leading '#'.
    val androidColor = Color.parseColor(value)
    return ComposeColor(androidColor)
}

/**
 * Converts a [FontFamily] model to a Compose [ComposeFontFamily].
 */
internal fun FontFamily.toFontFamily(): ComposeFontFamily {
    // Each weight picks one file: Normal the regular font, SemiBold the medium one and Bold the
    // bold one.
    return ComposeFontFamily(
        Font(regularFont, FontWeight.Normal),
        Font(mediumFont, FontWeight.SemiBold),
        Font(boldFont, FontWeight.Bold)
    )
}

/**
 * Selects the appropriate [ComposeFontFamily] based on [fontWeight].
 */
private fun selectFontFamily(
    fontWeight: PoqFontWeight,
    body: ComposeFontFamily,
    header: ComposeFontFamily
): ComposeFontFamily = when (fontWeight) {
    // This when is exhaustive, so a new PoqFontWeight won't compile until it is mapped here and in
    // fontWeightFor.
    PoqFontWeight.BODY_REGULAR,
    PoqFontWeight.BODY_SEMI_BOLD,
    PoqFontWeight.BODY_BOLD -> body
    PoqFontWeight.HEADER_REGULAR,
    PoqFontWeight.HEADER_SEMI_BOLD,
    PoqFontWeight.HEADER_BOLD -> header
}

/**
 * Maps [PoqFontWeight] to Compose's [FontWeight].
 */
private fun fontWeightFor(fontWeight: PoqFontWeight): FontWeight = when (fontWeight) {
    // Body and header share the same weights and differ only in family. For example,
    // HEADER_SEMI_BOLD is SemiBold in the header family.
    PoqFontWeight.BODY_REGULAR -> FontWeight.Normal
    PoqFontWeight.BODY_SEMI_BOLD -> FontWeight.SemiBold
    PoqFontWeight.BODY_BOLD -> FontWeight.Bold
    PoqFontWeight.HEADER_REGULAR -> FontWeight.Normal
    PoqFontWeight.HEADER_SEMI_BOLD -> FontWeight.SemiBold
    PoqFontWeight.HEADER_BOLD -> FontWeight.Bold
}

/**
 * Converts a [PoqTextStyle] to a Compose [TextStyle] with the provided font families.
 */
fun PoqTextStyle.toTextStyle(
    body: ComposeFontFamily,
    header: ComposeFontFamily
): TextStyle {
    // Size is applied as sp, so text follows the user's font scale setting.
    return TextStyle(
        fontFamily = selectFontFamily(fontWeight, body, header),
        fontWeight = fontWeightFor(fontWeight),
        fontSize = size.sp
    )
}
