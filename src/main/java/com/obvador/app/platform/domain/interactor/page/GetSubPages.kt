package com.obvador.app.platform.domain.interactor.page

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.page.models.Page
import io.reactivex.Observable

/**
 * Interactor for fetching a sub-pages request.
 */
interface GetSubPages {
    /**
     * Fetches the sub-pages of a given main page.
     *
     * @param pageId the page id to fetch.
     *
     * @return a RxJava observable.
     */
    fun fetchSubPages(pageId: Int): Observable<RepositoryModel<List<Page>>>
}
