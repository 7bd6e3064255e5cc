/*
 * Reactive access to saved searches: writes return a Completable that completes or fails, and
 * reads return a Single with the list. Five methods are abstract, and the default ones only
 * forward to them under other names.
 */
package com.obvador.app.platform.data.storage

import com.obvador.app.platform.domain.product.search.models.SearchItem
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The searches kept on the device.
 */
interface SearchHistoryStore {

    fun clearHistory(): Completable

    fun addSearchItem(searchItem: SearchItem): Completable

    fun clearAllItems(): Completable

    fun getSearchItems(): Single<List<SearchItem>>

    fun removeAllItems(): Completable

    /**
     * Forwards to addSearchItem, so overriding that also changes this call.
     */
    fun saveItem(searchItem: SearchItem): Completable = addSearchItem(searchItem)

    fun getHistory(): Single<List<SearchItem>> = getSearchItems()

    /** Trims the history to the searches it keeps. */
    fun getItems(): Completable = clearAllItems()

    fun clearAll(): Completable = removeAllItems()
}
