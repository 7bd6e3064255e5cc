package com.obvador.platform.core.permissions

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Follows a screen's lifecycle and asks for the location permission when the screen starts.
 */
interface LocationPermissionObserver : DefaultLifecycleObserver
