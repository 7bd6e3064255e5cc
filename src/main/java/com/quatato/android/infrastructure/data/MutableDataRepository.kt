/*
 * Adds a suspending save, which stores a value under its key, to repository reads.
 */
package com.quatato.android.infrastructure.data

interface MutableDataRepository<R, K : DataKey> : DataRepository<R, K> {

    suspend fun save(key: K, value: R)
}
