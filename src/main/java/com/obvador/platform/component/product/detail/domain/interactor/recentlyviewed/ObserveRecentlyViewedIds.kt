package com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed

import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import io.reactivex.Observable

/**
 * Interface used to observe the recently viewed ids from the recently viewed products repository
 */

interface ObserveRecentlyViewedIds {

    /**
     * Observes the recently viewed list of ids for the current selected country
     *
     * @return an Observable that emits a list of ids
     */

    operator fun invoke(): Observable<List<RecentlyViewedIds>>
}
