/*
 * Fetches page data for a page id from PageService and hands each resulting Single to
 * RepositoryNetwork, so callers get an Observable of Result.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.PageService
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.domain.repository.PageRepository
import io.reactivex.Observable
import javax.inject.Inject

class PageRepositoryImpl @Inject constructor(
    private val poqPageApiService: PageService,
    private val repositoryNetwork: RepositoryNetwork
) : PageRepository {

    /**
     * Page content comes from getRefreshedPages, while getPageDetails below uses getPages for the
     * same id.
     */
    override fun getPageContent(pageId: Int): Observable<Result<List<Page>>> =
        repositoryNetwork.executeSingle(poqPageApiService.getRefreshedPages(pageId))

    override fun getPageDetails(pageId: Int): Observable<Result<List<Page>>> =
        repositoryNetwork.executeSingle(poqPageApiService.getPages(pageId))
}
