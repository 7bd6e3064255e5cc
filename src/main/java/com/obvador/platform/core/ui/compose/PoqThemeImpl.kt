/*
 * Builds a Material light theme from the style held by AppStyleHolder and wraps content in
 * MaterialTheme. Colors, both font families and typography are lazy, so the first access pays for
 * the blocking style load and the mapping, and later calls reuse the same objects. Typography
 * pulls its fonts through the two private families, and each text style picks body or header by
 * its weight.
 */
package com.obvador.platform.core.ui.compose

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

class PoqThemeImpl : PoqThemeRenderer {

    /**
     * Background and surface both come from the light palette (base and lighter), and onBackground
     * and onSurface share onLight; parseColor throws on a malformed hex value, which would surface
     * on first access.
     */
    val colors: Colors by lazy {
        val c = AppStyleHolder.appStyle.colors
        lightColors(
            primary = c.primary.base.toComposeColor(),
            primaryVariant = c.primary.darker.toComposeColor(),
            secondary = c.secondary.base.toComposeColor(),
            secondaryVariant = c.secondary.darker.toComposeColor(),
            background = c.light.base.toComposeColor(),
            surface = c.light.lighter.toComposeColor(),
            error = c.error.base.toComposeColor(),
            onPrimary = c.onPrimary.toComposeColor(),
            onSecondary = c.onSecondary.toComposeColor(),
            onBackground = c.onLight.toComposeColor(),
            onSurface = c.onLight.toComposeColor(),
            onError = c.onError.toComposeColor()
        )
    }

    private val bodyFontFamily: FontFamily by lazy {
        AppStyleHolder.appStyle.fontFamilies.body.toFontFamily()
    }

    private val headerFontFamily: FontFamily by lazy {
        AppStyleHolder.appStyle.fontFamilies.header.toFontFamily()
    }

    /**
     * Material's h1 keeps its default: largeTitle starts at h2, and caption2 ends at overline.
     */
    @Suppress("MagicNumber")
    val typography: Typography by lazy {
        val fs = AppStyleHolder.appStyle.fontStyles
        Typography(
            h2 = fs.largeTitle.toTextStyle(
                body = bodyFontFamily,
                header = headerFontFamily
            ),
            h3 = fs.title1.toTextStyle(bodyFontFamily, headerFontFamily),
            h4 = fs.title2.toTextStyle(bodyFontFamily, headerFontFamily),
            h5 = fs.title3.toTextStyle(bodyFontFamily, headerFontFamily),
            h6 = fs.headline.toTextStyle(bodyFontFamily, headerFontFamily),
            subtitle1 = fs.callout.toTextStyle(bodyFontFamily, headerFontFamily),
            subtitle2 = fs.subheading.toTextStyle(bodyFontFamily, headerFontFamily),
            body1 = fs.body.toTextStyle(bodyFontFamily, headerFontFamily),
            body2 = fs.footnote.toTextStyle(bodyFontFamily, headerFontFamily),
            caption = fs.caption1.toTextStyle(bodyFontFamily, headerFontFamily),
            overline = fs.caption2.toTextStyle(bodyFontFamily, headerFontFamily)
        )
    }

    /**
     * Each recomposition passes the same cached objects, so MaterialTheme receives stable values.
     */
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            content = content
        )
    }
}
