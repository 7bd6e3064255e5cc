package com.obvador.platform.component.onboarding.domain.interactor

/**
 * Interactor checking whether the device runs Android 13 (API 33) or higher.
 */
interface IsAtLeastAndroid13 {
    /**
     * True when the device's API level is 33 or higher.
     */
    operator fun invoke(): Boolean
}
