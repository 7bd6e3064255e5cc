/*
 * Wraps each search DAO call in an Rx Completable or Single that runs on the IO scheduler, which
 * keeps database work off the subscribing thread. Nothing runs until something subscribes, and
 * each subscription repeats the query. Reads pass the fetched rows through fromMapper, and
 * addSearchItem converts the item with toMapper before inserting it.
 */
package com.obvador.app.platform.data.room.search

import com.obvador.app.platform.data.room.PoqDatabase
import com.obvador.app.platform.data.storage.SearchHistoryStore
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Class that implements the search history storage management using Room.
 */
internal class RoomSearchHistoryStorage @Inject constructor(
    private val database: PoqDatabase,
    private val fromMapper: ListMapper2<List<SearchItem>, List<RoomSearchItem>>,
    private val toMapper: Mapper<RoomSearchItem, SearchItem>,
) : SearchHistoryStore {

    override fun clearHistory(): Completable {
        return Completable.fromCallable {
            // Removes only rows whose type is 1 and leaves rows of any other type.
            database.getSearchDao().deleteByType(1)
        }.subscribeOn(Schedulers.io())
    }

    override fun addSearchItem(searchItem: SearchItem): Completable {
        return Completable.fromCallable {
            val roomProduct = toMapper.map(searchItem)
            database.getSearchDao().insert(roomProduct)
        }.subscribeOn(Schedulers.io())
    }

    override fun clearAllItems(): Completable {
        return Completable.fromCallable {
            // Trims the history to the ten newest keywords rather than emptying it.
            database.getSearchDao().clearAll()
        }.subscribeOn(Schedulers.io())
    }

    override fun getSearchItems(): Single<List<SearchItem>> {
        return Single.fromCallable {
            // Rows arrive newest first and are converted as one list.
            val dataList = database.getSearchDao().getAll()
            fromMapper.map(dataList)
        }.subscribeOn(Schedulers.io())
    }

    override fun removeAllItems(): Completable {
        return Completable.fromCallable {
            // Empties the whole table, whatever the type, unlike clearHistory.
            database.getSearchDao().deleteAll()
        }.subscribeOn(Schedulers.io())
    }
}
