/*
 * Supplies the MigrationProvider as a new DatabaseMigrations instance, whose migration list
 * PoqDatabaseDefinition reads when it builds the database.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.room.DatabaseMigrations
import com.obvador.app.platform.data.room.MigrationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RoomMigrationsProviderDefinition : Function2<Scope, ParametersHolder, MigrationProvider> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MigrationProvider {
        return DatabaseMigrations()
    }
}
