package com.obvador.platform.core.permissions

/**
 * It represents that the [Manifest.permission.ACCESS_FINE_LOCATION] is not granted.
 */
object LocationDenied : LocationPermissionState
