/*
 * Koin definition that returns a new PermissionMapper, typed as a Mapper between the app's
 * Permission model and the rxpermissions2 Permission type.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.permissions.mapper.PermissionMapper
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PermissionMapperFactory : Function2<Scope, ParametersHolder, Mapper<Permission, com.tbruyelle.rxpermissions2.Permission>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Permission, com.tbruyelle.rxpermissions2.Permission> {
    // PermissionMapper needs nothing from the scope, so scope and parameters go unused.
    return PermissionMapper()
  }

}
