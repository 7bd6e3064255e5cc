package com.obvador.app.platform.domain.interactor.page

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.page.models.Page
import io.reactivex.Observable

/**
 * Interactor for fetching a page.
 */
interface GetPage {
    /**
     * Fetches a Page by id. If [refresh] parameter is true the pages are refreshed
     * instead of read.
     *
     * @param pageId the page id to fetch.
     * @param refresh whether to refresh the pages.
     *
     * @return a RxJava observable.
     */
    fun fetchPage(pageId: Int, refresh: Boolean): Observable<RepositoryModel<Page>>
}
