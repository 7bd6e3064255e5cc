/*
 * Declares two page queries by page id, each giving a Result list of pages.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.page.models.Page
import io.reactivex.Observable

/**
 * The CMS pages.
 */
interface PageRepository {

    fun getPageContent(pageId: Int): Observable<Result<List<Page>>>

    fun getPageDetails(pageId: Int): Observable<Result<List<Page>>>

    /**
     * getPages forwards to getPageDetails, while refreshPages forwards to getPageContent, so the
     * two aliases call different methods.
     */
    fun getPages(pageId: Int): Observable<Result<List<Page>>> = getPageDetails(pageId)

    fun refreshPages(pageId: Int): Observable<Result<List<Page>>> = getPageContent(pageId)
}
