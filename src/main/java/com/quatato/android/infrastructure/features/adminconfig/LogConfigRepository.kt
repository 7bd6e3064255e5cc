/*
 * Suspending read and write pairs for the file-logging flag and the log directory path; directory
 * reads return a non-null String.
 */
package com.quatato.android.infrastructure.features.adminconfig

interface LogConfigRepository {
    suspend fun readLogEnabled(): Boolean
    suspend fun writeLogEnabled(enabled: Boolean)
    suspend fun readLogDirectory(): String
    suspend fun writeLogDirectory(logFileDirectory: String)
}
