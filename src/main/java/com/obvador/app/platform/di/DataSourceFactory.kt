/*
 * Koin definition that provides a new RxPermissionsFactoryImpl as the PermissionRequester on each
 * call, using neither scope nor parameters.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.PermissionRequester
import com.obvador.app.platform.data.repository.RxPermissionsFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSourceFactory : Function2<Scope, ParametersHolder, PermissionRequester> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionRequester = RxPermissionsFactoryImpl()
}
