package com.obvador.platform.core.permissions

/**
 * Whether the app may read the device's location.
 */
sealed interface LocationPermissionState
