/*
 * A closed set of two singleton page layouts that an exhaustive when can cover.
 */
package com.obvador.platform.component.onboarding.domain.model

sealed class PageTemplate {
    object PageTemplateFirst : PageTemplate()

    object PageTemplateSecond : PageTemplate()
}
