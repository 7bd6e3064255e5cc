/*
 * Builds a Mapper<UserId?, StoredUser> as StoredUserToDomainUserMapper, injecting an encryption
 * dependency resolved by type; the module registers it under a literal qualifier that
 * UserRepositoryDefinition repeats.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.user.data.datasource.local.mapper.StoredUserToDomainUserMapper
import com.obvador.platform.user.data.datasource.local.model.StoredUser
import com.obvador.platform.user.domain.model.UserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDomainMapperDefinition : (Scope, ParametersHolder) -> Mapper<UserId?, StoredUser> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): Mapper<UserId?, StoredUser> =
        StoredUserToDomainUserMapper(
            encryption = scope.get()
        )
}
