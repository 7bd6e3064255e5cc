/*
 * Fetches the pages for an id from the repository, either reading or refreshing them, and narrows
 * each emitted list result to a single page result. Every repository emission passes through
 * firstPageOf, so one RepositoryModel comes out per list that goes in.
 */
package com.obvador.app.platform.domain.interactor.page

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.domain.repository.PageRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Interactor for fetching one page.
 */
class GetFirstPage @Inject constructor(private val pageRepository: PageRepository) : GetPage {
    /**
     * The refresh flag only picks the repository call, and both paths share the same mapping.
     */
    override fun fetchPage(pageId: Int, refresh: Boolean): Observable<RepositoryModel<Page>> =
        if (refresh) pageRepository.refreshPages(pageId).mapToFirst() else pageRepository.getPages(pageId).mapToFirst()

    /**
     * Maps the list response based on the first element.
     */
    private fun Observable<RepositoryModel<List<Page>>>.mapToFirst(): Observable<RepositoryModel<Page>> =
        this.map { firstPageOf(it) }

    /**
     * Pick first element from list or empty if it has no elements.
     */
    private fun firstPageOf(repositoryModel: RepositoryModel<List<Page>>): RepositoryModel<Page> =
        when {
            // A successful non-empty list gives a success holding only its first page, so [A, B]
            // becomes success(A).
            repositoryModel.isSuccess && (repositoryModel.data.isNotEmpty()) ->
                RepositoryModel.success(repositoryModel.data.first())
            // A successful empty list becomes EMPTY and keeps the message. Any other status keeps
            // its message and status, but the list is not carried over.
            repositoryModel.isSuccess && (repositoryModel.data.isEmpty()) ->
                RepositoryModel(repositoryModel.message, RepositoryModel.EMPTY)
            else -> RepositoryModel(repositoryModel.message, repositoryModel.status)
        }
}
