package com.obvador.platform.component.onboarding.domain.interactor

import android.os.Build

/**
 * Implementation of [IsAtLeastAndroid13].
 *
 * Checks whether the current SDK is at least Android 13 (TIRAMISU, API 33).
 */
internal class IsAndroid13OrHigher : IsAtLeastAndroid13 {
    /**
     * Read at runtime: devices on API 32 or lower return false.
     */
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
