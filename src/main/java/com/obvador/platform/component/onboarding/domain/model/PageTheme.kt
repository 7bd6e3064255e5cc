/*
 * A closed set of two singleton page themes that an exhaustive when can cover.
 */
package com.obvador.platform.component.onboarding.domain.model

sealed class PageTheme {
    object PageThemeFirst : PageTheme()

    object PageThemeSecond : PageTheme()
}
