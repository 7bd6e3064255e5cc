package com.obvador.app.platform.domain.interactor.page

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.domain.repository.PageRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Interactor for fetching a root pages request. The parent of root pages is 0.
 */
class GetRootPagesImpl @Inject constructor(private val pageRepository: PageRepository) :
    GetRootPages {
    /**
     * Root pages have parent id 0, so reading parent 0 yields the top level of the tree.
     */
    override fun execute(): Observable<RepositoryModel<List<Page>>> = pageRepository.getPages(0)
}
