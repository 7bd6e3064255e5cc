/*
 * Declares fetching a page's content blocks by page id.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.models.ContentBlock
import io.reactivex.Single

interface PageItemsApiService {
    fun getPageItems(pageId: Int): Single<List<ContentBlock>>
}
