/*
 * Exposes the offline schema's SQL statements to the sqlite package by delegating to
 * OfflineSchema.
 */
@file:JvmName("OfflineSchemaKt")

package com.quatato.android.infrastructure.sqlite

import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema

internal fun offlineSchemaStatements(): List<String> {
    return OfflineSchema.schemaStatements()
}
