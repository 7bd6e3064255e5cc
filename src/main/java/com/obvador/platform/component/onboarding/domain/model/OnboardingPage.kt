/*
 * Models an onboarding page as one of four closed variants that share template, image, an optional
 * background colour, title, description and theme, so a when over them can be exhaustive. Every
 * variant except GetStartedPage adds a skipButton flag.
 */
package com.obvador.platform.component.onboarding.domain.model

/**
 * Domain model to represent all onboarding page types.
 */
sealed class OnboardingPage(
    open val template: PageTemplate,
    open val image: String,
    open val backgroundColor: String?,
    open val title: String,
    open val description: String,
    open val theme: PageTheme,
) {

    /**
     * As a data class, its equality and copy cover all seven constructor properties, skipButton
     * included.
     */
    data class AccountPage(
        override val template: PageTemplate,
        override val image: String,
        override val backgroundColor: String?,
        override val title: String,
        override val description: String,
        override val theme: PageTheme,
        val skipButton: Boolean,
    ) : OnboardingPage(template, image, backgroundColor, title, description, theme) {
        /**
         * An empty companion lets extension functions be declared on AccountPage itself.
         */
        companion object
    }

    data class DefaultPage(
        override val template: PageTemplate,
        override val image: String,
        override val backgroundColor: String?,
        override val title: String,
        override val description: String,
        override val theme: PageTheme,
        val skipButton: Boolean,
    ) : OnboardingPage(template, image, backgroundColor, title, description, theme) {
        /**
         * An empty companion serves the same purpose for DefaultPage.
         */
        companion object
    }

    /**
     * The only variant without a skipButton flag.
     */
    data class GetStartedPage(
        override val template: PageTemplate,
        override val image: String,
        override val backgroundColor: String?,
        override val title: String,
        override val description: String,
        override val theme: PageTheme,
    ) : OnboardingPage(template, image, backgroundColor, title, description, theme)

    /**
     * ShouldShowNotificationPageImpl counts this variant as showable only when IsAtLeastAndroid13
     * returns true.
     */
    data class NotificationsPage(
        override val template: PageTemplate,
        override val image: String,
        override val backgroundColor: String?,
        override val title: String,
        override val description: String,
        override val theme: PageTheme,
        val skipButton: Boolean,
    ) : OnboardingPage(template, image, backgroundColor, title, description, theme)

    /**
     * An empty companion lets extensions be declared on OnboardingPage.
     */
    companion object
}
