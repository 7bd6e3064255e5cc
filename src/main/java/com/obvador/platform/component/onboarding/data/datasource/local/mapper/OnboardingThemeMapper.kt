/*
 * Maps a theme id string to a PageTheme, falling back to a default so that every input gives a
 * theme.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.onboarding.domain.model.PageTheme

/**
 * Mapper for converting a [String] into a [PageTheme]
 */
internal class OnboardingThemeMapper : Mapper<PageTheme, String?> {

    override fun map(origin: String?): PageTheme {
        // Matching is exact and case-sensitive; null, an unknown id or "ondark" all give
        // PageThemeSecond, just like "onLight".
        return when (origin) {
            LIGHT_THEME_ID -> PageTheme.PageThemeSecond
            DARK_THEME_ID -> PageTheme.PageThemeFirst
            else -> PageTheme.PageThemeSecond
        }
    }

    private companion object {
        private const val LIGHT_THEME_ID = "onLight"
        private const val DARK_THEME_ID = "onDark"
    }
}
