/*
 * Supplies RequestLocationPermission to Koin as a new RequestLocationPermissionImpl wrapping the
 * PermissionRepository resolved from the calling scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission
import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermissionImpl
import com.obvador.app.platform.domain.repository.PermissionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PermissionsInteractorDefinition : (Scope, ParametersHolder) -> RequestLocationPermission {
    /**
     * Any parameters passed at resolution time are ignored here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestLocationPermission =
        RequestLocationPermissionImpl(scope.get<PermissionRepository>())
}
