package com.obvador.platform.notifications.domain.repository

/**
 * Repository for managing notification request timestamps.
 */
interface TimestampRepository {
    /**
     * Saves the given timestamp.
     */
    suspend fun saveTimestamp(time: Long)

    /**
     * Returns the saved timestamp.
     */
    suspend fun getTimestamp(): Long?
}
