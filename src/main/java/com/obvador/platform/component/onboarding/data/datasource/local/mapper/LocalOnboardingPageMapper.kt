/*
 * Converts one LocalOnboardingPage into one domain OnboardingPage subtype, chosen by the page's
 * behavior string. Template and theme strings go through the injected mappers, and missing text
 * fields become empty strings. The four builders copy the same fields; only the subtype and
 * whether skipButton is set differ.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.onboarding.data.datasource.local.model.LocalOnboardingPage
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.component.onboarding.domain.model.PageTemplate
import com.obvador.platform.component.onboarding.domain.model.PageTheme
import java.util.Locale

/**
 * Mapper for converting a [LocalOnboardingPage] into a [OnboardingPage]
 */
class LocalOnboardingPageMapper(
    private val localToDomainOnboardingTemplateMapper: Mapper<PageTemplate, String?>,
    private val localToDomainOnboardingThemeMapper: Mapper<PageTheme, String?>
) : Mapper<OnboardingPage, LocalOnboardingPage> {

    override fun map(origin: LocalOnboardingPage): OnboardingPage {
        // The behavior is lowercased with Locale.ROOT, so "Account" or "getStarted" match the
        // lowercase constants the same way on every device locale; a null or unrecognised behavior
        // gives a DefaultPage.
        return when (origin.behavior?.toLowerCase(Locale.ROOT)) {
            ACCOUNT_BEHAVIOR -> origin.toAccountPage()
            PUSH_BEHAVIOR -> origin.toPushPage()
            GET_STARTED_BEHAVIOR -> origin.toGetStartedPage()
            else -> origin.toDefaultPage()
        }
    }

    /**
     * Maps [LocalOnboardingPage] to [OnboardingPage.AccountPage].
     *
     * @return [OnboardingPage.AccountPage] domain model.
     */
    private fun LocalOnboardingPage.toAccountPage(): OnboardingPage.AccountPage {
        // An exception from the template mapper (OnboardingTemplateMapper throws on unknown ids)
        // leaves map without producing a page.
        return OnboardingPage.AccountPage(
            template = localToDomainOnboardingTemplateMapper.map(template),
            image = image.orEmpty(),
            backgroundColor = backgroundColor,
            title = title.orEmpty(),
            description = description.orEmpty(),
            theme = localToDomainOnboardingThemeMapper.map(theme),
            skipButton = skipButton ?: false
        )
    }

    /**
     * Maps [LocalOnboardingPage] to [OnboardingPage.DefaultPage].
     *
     * @return [OnboardingPage.DefaultPage] domain model.
     */
    private fun LocalOnboardingPage.toDefaultPage(): OnboardingPage.DefaultPage {
        // Same field defaults as the account page: empty image, title and description, and
        // skipButton false when absent; backgroundColor is passed through unchanged.
        return OnboardingPage.DefaultPage(
            template = localToDomainOnboardingTemplateMapper.map(template),
            image = image.orEmpty(),
            backgroundColor = backgroundColor,
            title = title.orEmpty(),
            description = description.orEmpty(),
            theme = localToDomainOnboardingThemeMapper.map(theme),
            skipButton = skipButton ?: false

        )
    }

    /**
     * Maps [LocalOnboardingPage] to [OnboardingPage.GetStartedPage].
     *
     * @return [OnboardingPage.GetStartedPage] domain model.
     */
    private fun LocalOnboardingPage.toGetStartedPage(): OnboardingPage.GetStartedPage {
        // GetStartedPage receives no skipButton argument, so the source page's skipButton value is
        // ignored for this behavior.
        return OnboardingPage.GetStartedPage(
            template = localToDomainOnboardingTemplateMapper.map(template),
            image = image.orEmpty(),
            backgroundColor = backgroundColor,
            title = title.orEmpty(),
            description = description.orEmpty(),
            theme = localToDomainOnboardingThemeMapper.map(theme)
        )
    }

    /**
     * Maps [LocalOnboardingPage] to [OnboardingPage.NotificationsPage].
     *
     * @return [OnboardingPage.NotificationsPage] domain model.
     */
    private fun LocalOnboardingPage.toPushPage(): OnboardingPage.NotificationsPage {
        // Chosen for behavior "push"; the only difference from the default builder is the
        // NotificationsPage type.
        return OnboardingPage.NotificationsPage(
            template = localToDomainOnboardingTemplateMapper.map(template),
            image = image.orEmpty(),
            backgroundColor = backgroundColor,
            title = title.orEmpty(),
            description = description.orEmpty(),
            theme = localToDomainOnboardingThemeMapper.map(theme),
            skipButton = skipButton ?: false
        )
    }

    /**
     * All constants are lowercase because map compares them against the lowercased behavior; an
     * uppercase constant would never match.
     */
    private companion object {
        const val ACCOUNT_BEHAVIOR = "account"
        const val PUSH_BEHAVIOR = "push"
        const val GET_STARTED_BEHAVIOR = "getstarted"
    }
}
