/*
 * Loads the content blocks of one page: the page id goes to PageItemsApiService.getPageItems, and
 * the resulting Single is handed to RepositoryNetwork, which wraps its value in a Result inside an
 * Observable.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.PageItemsApiService
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.ContentBlocksRepository
import io.reactivex.Observable
import javax.inject.Inject

class ContentBlocksRepositoryImpl @Inject constructor(
    private val poqContentBlocksApiService: PageItemsApiService,
    private val repositoryNetwork: RepositoryNetwork
) : ContentBlocksRepository {

    override fun getContentBlocks(pageId: Int): Observable<Result<List<ContentBlock>>> =
        repositoryNetwork.executeSingle(poqContentBlocksApiService.getPageItems(pageId))
}
