/*
 * Assembles UserRepositoryImpl from user storage, the migrator, a domain mapper and a stored-user
 * mapper, each resolved from the scope whenever the factory runs.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.data.repository.UserRepositoryImpl
import com.obvador.platform.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {
    override operator fun invoke(scope: Scope, it: ParametersHolder): UserRepository =
        UserRepositoryImpl(
            userStorage = scope.get(),
            userMigrator = scope.get(),
            domainUserMapper = scope.get(qualifier = named("storageToDomainUserMapperName")),
            storedUserMapper = scope.get()
        )
}
