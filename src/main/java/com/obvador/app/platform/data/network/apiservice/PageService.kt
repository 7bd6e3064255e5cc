package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.page.models.Page
import io.reactivex.Single

/**
 * The pages api service;
 */

interface PageService {
    /**
     * Gets the pages;
     *
     * @return a Single of Page List;
     */
    fun getPages(pageId: Int): Single<List<Page>>

    /**
     * Gets the pages, passing the refresh parameters;
     *
     * @return a Single of Page List;
     */
    fun getRefreshedPages(pageId: Int): Single<List<Page>>
}
