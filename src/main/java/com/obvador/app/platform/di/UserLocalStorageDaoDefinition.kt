/*
 * Wraps the scope's user DAO in RoomUserStorage to serve as UserStorage; as a factory, it gives
 * each caller a new wrapper around whatever DAO the scope provides.
 */
package com.obvador.app.platform.di

import com.obvador.platform.user.data.datasource.local.localstorage.RoomUserStorage
import com.obvador.platform.user.data.datasource.local.localstorage.UserStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserLocalStorageDaoDefinition : (Scope, ParametersHolder) -> UserStorage {
    override operator fun invoke(scope: Scope, it: ParametersHolder): UserStorage =
        RoomUserStorage(
            userDao = scope.get()
        )
}
