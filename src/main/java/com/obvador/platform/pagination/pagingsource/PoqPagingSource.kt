/*
 * Loads pages from a pagination API service for the Paging library. When the key is null or blank,
 * load calls the first-page endpoint with the stored headers and parameters. Otherwise it treats
 * the key as a page URL. Both paths go through toPagingResult, which pushes each successful
 * response to a PublishSubject and a StateFlow, so observers see the whole response alongside the
 * page data. A failure becomes LoadResult.Error, wrapping the mapped error in a Throwable.
 */
package com.obvador.platform.pagination.pagingsource

import androidx.paging.PagingState
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.pagination.apiservice.SuspendPaginationApiService
import com.obvador.platform.pagination.model.PaginatedModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
open class PoqPagingSource<PaginatedData: Any, OutPut: PaginatedModel<out PaginatedData>, Parameters>(
    private val apiService: SuspendPaginationApiService<PaginatedData, OutPut, Parameters>,
    private val headers: Map<String, String>,
    private val parameter: Parameters,
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError>
) : PaginatedPagingSource<PaginatedData, OutPut>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PaginatedData> {
        // A blank key is handled like a missing one, so a key of "" loads the first page.
        return if (params.key.isNullOrBlank()) {
            queryInitialPage()
        } else {
            queryAdditionalPages(params.key!!)
        }
    }

    /**
     * A PublishSubject only delivers results emitted after subscription. hide() hands out the
     * stream without access to onNext.
     */
    private val resultSubject: PublishSubject<OutPut> = PublishSubject.create()
    private val resultObservable: Observable<OutPut> = resultSubject.hide()

    override fun getResultObservable(): Observable<OutPut> {
        return resultObservable
    }

    /**
     * The value stays null until the first successful load and afterwards holds only the latest
     * result.
     */
    private val resultState: MutableStateFlow<OutPut?> = MutableStateFlow(null)
    private val resultFlow: Flow<OutPut?> = resultState

    override fun getResultFlow(): Flow<OutPut?> {
        return resultFlow
    }

    override fun getRefreshKey(state: PagingState<String, PaginatedData>): String? {
        // Example: if the anchor falls in the page at index 2 and page 3 has a prevKey, that key
        // is used. Otherwise the key is page 1's nextKey, which is the key that loaded page 2.
        // With no anchor position the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)

            val index = state.pages.indexOf(anchorPage)
            val nextPage = state.pages.getOrNull(index + 1)

            if (nextPage?.prevKey != null) {
                nextPage.prevKey
            } else {
                state.pages.getOrNull(index - 1)?.nextKey
            }
        }
    }

    private suspend fun queryAdditionalPages(key: String): LoadResult<String, PaginatedData> {
        return apiService.getPageByUrlCoroutines(headers = headers, pageUrl = key).toPagingResult()
    }

    private suspend fun queryInitialPage(): LoadResult<String, PaginatedData> {
        return apiService.getFirstPageCoroutines(headers, parameter).toPagingResult()
    }

    /**
     * A null or empty data list ends paging even if the response still has a next link.
     */
    private fun getNextKey(value: OutPut) = if (value.data.isNullOrEmpty()) null else value.pagination?.next

    private fun PoqResult<OutPut, PoqError>.toPagingResult(): LoadResult<String, PaginatedData> {
        return when (this) {

            is PoqResult.Success -> {
                resultSubject.onNext(value)
                resultState.update { value }
                LoadResult.Page(
                    data = value.data ?: emptyList(),
                    prevKey = value.pagination?.previous,
                    nextKey = getNextKey(value)
                )
            }

            is PoqResult.Failure -> LoadResult.Error(
                Throwable(errorToErrorStringMapperFactory.map(error))
            )
        }
    }
}
