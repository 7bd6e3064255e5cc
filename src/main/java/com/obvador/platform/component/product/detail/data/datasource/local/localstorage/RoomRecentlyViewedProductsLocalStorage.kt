/*
 * Room-backed storage for recently viewed ids that runs DAO work on the IO scheduler and caps an
 * app identifier's history after each save.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.localstorage

import com.obvador.platform.component.product.detail.data.datasource.local.dao.RecentlyViewedProductsDao
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RoomRecentlyViewedProductsLocalStorage(
    private val roomRecentlyViewedProductsDao: RecentlyViewedProductsDao
) : RecentlyViewedProductsLocalStorage {

    override fun save(item: LocalRecentlyViewedIds): Completable {
        return Completable
            .fromCallable {
                // The insert runs before the trim so the new row counts among the newest; trimming
                // first could leave one row over the cap.
                roomRecentlyViewedProductsDao.insert(item)
                roomRecentlyViewedProductsDao.keepLatest(item.appIdentifier, RECENTLY_VIEWED_ITEM_COUNT)

                roomRecentlyViewedProductsDao
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getByAppIdentifier(appIdentifier: String): Observable<List<LocalRecentlyViewedIds>> {
        // Room observables re-emit when the table changes, so subscribers also see later saves.
        return roomRecentlyViewedProductsDao.getByAppIdentifier(appIdentifier).subscribeOn(Schedulers.io())
    }

    private companion object {

        internal const val RECENTLY_VIEWED_ITEM_COUNT = 30
    }
}
