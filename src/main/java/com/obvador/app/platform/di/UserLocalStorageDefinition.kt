/*
 * Builds the UserMigrator as a LegacyUserMigrator fed by a legacy-to-stored user mapper, the
 * legacy user storage and the current user storage, all resolved by type from the scope, so each
 * must be registered.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.data.datasource.local.localstorage.LegacyUserMigrator
import com.obvador.platform.user.data.datasource.local.localstorage.UserMigrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserLocalStorageDefinition : (Scope, ParametersHolder) -> UserMigrator {
    override operator fun invoke(scope: Scope, it: ParametersHolder): UserMigrator =
        LegacyUserMigrator(
            legacyStorageToStorageUserMapper = scope.get(),
            legacyUserStorage = scope.get(),
            userStorage = scope.get()
        )
}
