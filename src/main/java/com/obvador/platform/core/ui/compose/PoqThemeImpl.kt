package com.obvador.platform.core.ui.compose

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

class PoqThemeImpl : PoqThemeRenderer {

    /**
     * Built once per instance on first read, so later style changes are not seen. The first read
     * blocks until AppStyleHolder has loaded.
     */
    val colors: Colors by lazy {
        val c = AppStyleHolder.appStyle.colors
        // Background and surface both come from the light palette, so onBackground and onSurface
        // share onLight.
        lightColors(
            primary = c.primary.main.toComposeColor(),
            primaryVariant = c.primary.variant.toComposeColor(),
            secondary = c.secondary.main.toComposeColor(),
            secondaryVariant = c.secondary.variant.toComposeColor(),
            background = c.light.main.toComposeColor(),
            surface = c.light.surface.toComposeColor(),
            error = c.error.main.toComposeColor(),
            onPrimary = c.onPrimary.toComposeColor(),
            onSecondary = c.onSecondary.toComposeColor(),
            onBackground = c.onLight.toComposeColor(),
            onSurface = c.onLight.toComposeColor(),
            onError = c.onError.toComposeColor()
        )
    }

    /**
     * Each family holds three fonts. See toFontFamily for which weight selects which file.
     */
    private val bodyFontFamily: FontFamily by lazy {
        AppStyleHolder.appStyle.fontFamilies.body.toFontFamily()
    }

    private val headerFontFamily: FontFamily by lazy {
        AppStyleHolder.appStyle.fontFamilies.header.toFontFamily()
    }

    /**
     * Styles not passed here, such as h1 and button, keep Material's default values.
     */
    @Suppress("MagicNumber")
    val typography: Typography by lazy {
        val fs = AppStyleHolder.appStyle.fontStyles
        Typography(
            h2 = fs.h2.toTextStyle(
                body = bodyFontFamily,
                header = headerFontFamily
            ),
            h3 = fs.h3.toTextStyle(bodyFontFamily, headerFontFamily),
            h4 = fs.h4.toTextStyle(bodyFontFamily, headerFontFamily),
            h5 = fs.h5.toTextStyle(bodyFontFamily, headerFontFamily),
            h6 = fs.h6.toTextStyle(bodyFontFamily, headerFontFamily),
            subtitle1 = fs.subtitle1.toTextStyle(bodyFontFamily, headerFontFamily),
            subtitle2 = fs.subtitle2.toTextStyle(bodyFontFamily, headerFontFamily),
            body1 = fs.body1.toTextStyle(bodyFontFamily, headerFontFamily),
            body2 = fs.body2.toTextStyle(bodyFontFamily, headerFontFamily),
            caption = fs.caption.toTextStyle(bodyFontFamily, headerFontFamily),
            overline = fs.overline.toTextStyle(bodyFontFamily, headerFontFamily)
        )
    }

    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        // Reading colors and typography here triggers the blocking style load on the first
        // composition.
        MaterialTheme(
            colors = colors,
            typography = typography,
            content = content
        )
    }
}
