package com.obvador.platform.component.data.datasource.local.database

import android.app.Application
import androidx.room.Room

internal class RoomPoqDatabaseFactory(
    private val application: Application,
    private val roomPoqMigrations: RoomPoqMigrations
) : DatabaseProvider {

    /**
     * Each call builds a new database instance.
     */
    override fun createDatabase(): RoomPoqDatabase {
        val context = application.applicationContext
        // Changing the file name would open a new, empty file and leave the existing data behind.
        // Destructive fallback recreates the tables only when no migration chain covers the
        // installed version.
        return Room.databaseBuilder(
            context,
            RoomPoqDatabase::class.java,
            "recentlyViewedProductsDatabase"
        ).addMigrations(*roomPoqMigrations.getMigrations())
            .fallbackToDestructiveMigration()
            // The user is read as it is needed (GetUser), on the main thread too: by the start's set-up, the account
            // screens and the web pages' tracking.
            .allowMainThreadQueries()
            .build()
    }
}
