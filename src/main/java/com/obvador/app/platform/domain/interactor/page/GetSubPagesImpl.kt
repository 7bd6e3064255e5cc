package com.obvador.app.platform.domain.interactor.page

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.domain.repository.PageRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Interactor for fetching a sub-pages tree level request. It just retrieves the first level of
 * sub-pages of the given parent.
 */
class GetSubPagesImpl @Inject constructor(private val pageRepository: PageRepository) :
    GetSubPages {
    override fun fetchSubPages(pageId: Int): Observable<RepositoryModel<List<Page>>> =
        pageRepository.getPages(pageId).flatMap { it.toSubPagesResult() }

    /**
     * Maps result from the repo to a sub-pages result.
     * On success only the sub-pages of the first page are returned, not the page itself.
     */
    private fun RepositoryModel<List<Page>>.toSubPagesResult(): Observable<RepositoryModel<List<Page>>> =
        Observable.just(
            when {
                // Failures pass through unchanged; only success results are rewritten.
                this.isSuccess -> RepositoryModel.success(this.data.firstChildren())
                else -> this
            }
        )

    /**
     * Gets the children of the first page, or the list itself when it is empty.
     */
    private fun List<Page>.firstChildren(): List<Page> =
        when {
            // Only the first page's direct children are kept; any other pages in the list are
            // dropped. An empty list stays empty.
            this.isNotEmpty() -> this[0].subPages
            else -> this
        }
}
