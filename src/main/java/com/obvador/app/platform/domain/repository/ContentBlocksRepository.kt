/*
 * Declares one lookup: the content blocks of the page with the given id, as an Rx stream of
 * Result.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The content blocks of a page.
 */
interface ContentBlocksRepository {

    fun getContentBlocks(pageId: Int): Observable<Result<List<ContentBlock>>>
}
