/*
 * Koin definition that supplies the mapper turning a NetworkMigrateUser into
 * UserId.NamedUserId.Credentials, as a new MigrateUserMapper built with no dependencies.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.MigrateUserMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.user.domain.model.UserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateUserMapperDefinition : Function2<Scope, ParametersHolder, Mapper<NetworkMigrateUser, UserId.NamedUserId.Credentials>> {
    /**
     * Neither the scope nor the parameters are consulted, because the mapper takes nothing through
     * its constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NetworkMigrateUser, UserId.NamedUserId.Credentials> =
        MigrateUserMapper()
}
