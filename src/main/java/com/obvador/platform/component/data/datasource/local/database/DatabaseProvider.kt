/*
 * Hides how the RoomPoqDatabase is built behind one creation method.
 */
package com.obvador.platform.component.data.datasource.local.database

interface DatabaseProvider {
    fun createDatabase(): RoomPoqDatabase
}
