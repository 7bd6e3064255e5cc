/*
 * Read-only suspending repository of records R looked up by keys K.
 */
package com.quatato.android.infrastructure.data

interface DataRepository<R, K : DataKey> {

    suspend fun getAll(): List<R>
    suspend fun getByKey(key: K): R?
}
