package com.obvador.platform.component.onboarding.domain.interactor

/**
 * Interactor used to decide whether the onboarding has any page to display,
 * taking into account that notifications pages need Android 13 or higher.
 */
interface ShouldShowNotificationPage {
    /**
     * True only when at least one onboarding page can be displayed here.
     */
    operator fun invoke(): Boolean
}
