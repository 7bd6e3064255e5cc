/*
 * Fetches the content blocks for a page by passing the page id straight to the repository, with no
 * filtering or mapping of the result.
 */
package com.obvador.app.platform.domain.interactor.contentblock

import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.ContentBlocksRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetContentBlocks @Inject constructor(
    private val contentBlocksRepository: ContentBlocksRepository
) {

    fun getContentBlocks(pageId: Int): Observable<Result<List<ContentBlock>>> {
        return contentBlocksRepository.getContentBlocks(pageId)
    }
}
