/*
 * Supplies DomainUserToStoredUserMapper to Koin as a StoredUserMapper.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.data.datasource.local.mapper.DomainUserToStoredUserMapper
import com.obvador.platform.user.data.datasource.local.mapper.StoredUserMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoredUserMapperDefinition : Function2<Scope, ParametersHolder, StoredUserMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoredUserMapper {
        // The encryption dependency is resolved by type from the scope, with no qualifier.
        return DomainUserToStoredUserMapper(
            encryption = scope.get()
        )
    }
}
