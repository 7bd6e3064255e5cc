/*
 * Storage contract for recently viewed ids: saving yields a Completable, and reading streams every
 * row stored under one app identifier.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.localstorage

import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import io.reactivex.Completable
import io.reactivex.Observable

interface RecentlyViewedProductsLocalStorage {

  fun save(item: LocalRecentlyViewedIds): Completable

  fun getByAppIdentifier(appIdentifier: String): Observable<List<LocalRecentlyViewedIds>>
}
