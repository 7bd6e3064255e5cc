/*
 * Koin factory function that builds search history storage backed by Room. It takes the database
 * from the scope and two mappers resolved by string qualifiers, then passes all three to
 * RoomSearchHistoryStorage.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.room.PoqDatabase
import com.obvador.app.platform.data.room.search.RoomSearchHistoryStorage
import com.obvador.app.platform.data.storage.SearchHistoryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SearchItemRoomStorageFactory : (Scope, ParametersHolder)
-> SearchHistoryStore {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchHistoryStore {

        // The database comes from the scope, so its lifetime follows its own definition rather
        // than this factory.
        val database: PoqDatabase = scope.get()

        // The two mappers are looked up under separate qualifiers. Swapping the names, or passing
        // them in another order, would hand the storage the wrong mapper for each direction.
        return RoomSearchHistoryStorage(
            database,
            scope.get(named("roomSearchItemMapperListName")),
            scope.get(named("searchItemRoomMapperName"))
        )
    }
}
