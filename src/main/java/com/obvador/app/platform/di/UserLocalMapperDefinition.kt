/*
 * Supplies LegacyStoredUserMapper as a new LegacyUserToStoredUserMapper with no dependencies, so
 * it can be resolved before any storage or database binding exists.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.data.datasource.local.mapper.LegacyStoredUserMapper
import com.obvador.platform.user.data.datasource.local.mapper.LegacyUserToStoredUserMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserLocalMapperDefinition : (Scope, ParametersHolder) -> LegacyStoredUserMapper {
    override operator fun invoke(scope: Scope, it: ParametersHolder): LegacyStoredUserMapper =
        LegacyUserToStoredUserMapper()
}
