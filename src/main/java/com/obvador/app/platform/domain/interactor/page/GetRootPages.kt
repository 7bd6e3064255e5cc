package com.obvador.app.platform.domain.interactor.page

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.page.models.Page
import io.reactivex.Observable

/**
 * Interactor for fetching a root pages request.
 */
interface GetRootPages {
    /**
     * Fetches the root pages. Pages tree.
     *
     * @return a RxJava observable.
     */
    fun execute(): Observable<RepositoryModel<List<Page>>>
}
