/*
 * Opens the app's Room database under the name "poqDB" and registers every migration returned by
 * the scope's MigrationProvider before building it.
 */
package com.obvador.platform.component.catalogue.data.di

import androidx.room.Room
import com.obvador.app.platform.data.room.MigrationProvider
import com.obvador.app.platform.data.room.PoqDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PoqDatabaseDefinition : Function2<Scope, ParametersHolder, PoqDatabase> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PoqDatabase {
        // The migrations array is spread into addMigrations. When the stored schema version is
        // older than PoqDatabase's, Room applies them, and it fails to open if no migration path
        // exists.
        return Room.databaseBuilder(scope.androidContext(), PoqDatabase::class.java, "poqDB")
            .addMigrations(
                *scope.get<MigrationProvider>().getMigrations(),
            )
            .build()
    }
}
