package com.obvador.platform.component.product.detail.data.datasource.local.dao

import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import io.reactivex.Observable as m

interface RecentlyViewedProductsDao {

  fun insert(item: LocalRecentlyViewedIds)

  /**
   * Keeps only the latest count entries for appIdentifier and removes the rest.
   */
  fun keepLatest(appIdentifier: String, count: Int)

  fun getByAppIdentifier(appIdentifier: String): m<List<LocalRecentlyViewedIds>>
}
