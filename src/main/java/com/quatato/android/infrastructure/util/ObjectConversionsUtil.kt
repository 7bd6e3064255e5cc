/*
 * Flattens an untyped value into a new List, taking the values of maps and map-like Android
 * containers and the elements of collections and iterables. Unknown types and null give an empty
 * list, and only the unknown case is logged.
 */
package com.quatato.android.infrastructure.util

import android.util.SparseArray
import androidx.collection.SimpleArrayMap
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCodes

internal object ObjectConversionsUtil {
    /**
     * Lets Java callers pass the value as an argument under the name convertValueToList.
     */
    @JvmName("convertValueToList")
    fun <T> convertObjectToList(value: Any?): List<T> = value.convertObjectToList()

    fun <T> Any?.convertObjectToList(): List<T> {
        try {
            return when (this) {
                is Collection<*> -> {
                    ArrayList(this as Collection<T>)
                }
                is Map<*, *> -> {
                    // Keys are dropped: {a=1, b=2} gives [1, 2] in the map's own iteration order.
                    ArrayList(this.values as Collection<T>)
                }
                is SparseArray<*> -> {
                    val size: Int = this.size()
                    val arrayList: ArrayList<T> = ArrayList(size)
                    // Walks by index, so values come out in ascending key order.
                    for (i in 0 until size) {
                        val key: Int = this.keyAt(i)
                        @Suppress("UNCHECKED_CAST")
                        arrayList.add(this.get(key) as T)
                    }
                    arrayList
                }
                is SimpleArrayMap<*, *> -> {
                    val size: Int = this.size()
                    val arrayList: ArrayList<T> = ArrayList(size)
                    for (i in 0 until size) {
                        val key: Any? = this.keyAt(i)
                        @Suppress("UNCHECKED_CAST")
                        arrayList.add((this as SimpleArrayMap<Any?, *>).get(key) as T)
                    }
                    arrayList
                }
                is Iterable<*> -> {
                    val arrayList = ArrayList<T>()
                    this.forEach {
                        @Suppress("UNCHECKED_CAST")
                        arrayList.add(it as T)
                    }
                    arrayList
                }
                null -> listOf()
                else -> {
                    ServiceLocator.getLogger().debug(SystemCodes.UNKNOWN_TYPE_TO_LIST)
                    listOf()
                }
            }
        } catch (ioException: ClassCastException) {
            ServiceLocator.getLogger().log(SystemCodes.OBJECT_TO_LIST_ERROR, ioException)
            return listOf()
        }
    }
}
