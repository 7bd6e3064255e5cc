/*
 * Maps a template id string to a PageTemplate, rejecting anything it does not recognise instead of
 * falling back to a default.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.onboarding.domain.model.PageTemplate

/**
 * Mapper for converting a [String] into a [PageTemplate]
 */
internal class OnboardingTemplateMapper : Mapper<PageTemplate, String?> {

    override fun map(origin: String?): PageTemplate {
        // Matching is exact and case-sensitive: "topImage" gives PageTemplateSecond, while
        // "topimage" or null throws IllegalArgumentException.
        return when (origin) {
            BACKGROUND_IMAGE_TEMPLATE_ID -> PageTemplate.PageTemplateFirst
            TOP_IMAGE_TEMPLATE_ID -> PageTemplate.PageTemplateSecond
            else -> throw IllegalArgumentException(
                "Unsupported onboarding template type: $origin"
            )
        }
    }

    companion object {
        private const val BACKGROUND_IMAGE_TEMPLATE_ID = "backgroundImage"
        private const val TOP_IMAGE_TEMPLATE_ID = "topImage"
    }
}
