/*
 * Koin definition that wraps the Android context held by Koin in a PoqRequestLocationPermission,
 * exposed as LocationPermissionObserver; androidContext() fails if Koin was started without one.
 */
package com.obvador.app.platform.di

import com.obvador.platform.core.permissions.LocationPermissionObserver
import com.obvador.platform.core.permissions.PoqRequestLocationPermission
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationPermissionFactory : Function2<Scope, ParametersHolder, LocationPermissionObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationPermissionObserver =
        PoqRequestLocationPermission(scope.androidContext())
}
