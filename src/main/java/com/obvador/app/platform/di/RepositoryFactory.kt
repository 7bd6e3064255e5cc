/*
 * Koin definition that assembles PermissionRepositoryImpl from two scope lookups: a Mapper named
 * by getPermissionMapperName, and the PermissionRequester.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.repository.PermissionRepositoryImpl
import com.obvador.app.platform.data.repository.PermissionRequester
import com.obvador.app.platform.domain.repository.PermissionRepository
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory : Function2<Scope, ParametersHolder, PermissionRepository> {

  /**
   * The mapper goes first and the requester second; the requester is resolved by type with no
   * qualifier, so it gets the unqualified binding, such as the one DataSourceFactory builds.
   */
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): PermissionRepository =
      PermissionRepositoryImpl(
          scope.get(
              Mapper::class,
              org.koin.core.qualifier.named(getPermissionMapperName()),
              null
          ),
          scope.get(PermissionRequester::class, null, null))

}
