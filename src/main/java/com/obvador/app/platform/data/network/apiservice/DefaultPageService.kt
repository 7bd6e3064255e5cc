/*
 * Fetches pages for a page id through PageApi, always passing the configured app id, and converts
 * the network response into a list of domain Page objects with PageMapper. The two methods differ
 * only in that the refreshed variant also passes the parameter map from RequestHeaders; neither
 * sets a scheduler itself.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.RequestHeaders
import com.obvador.app.platform.data.network.api.page.apis.PageApi
import com.obvador.app.platform.data.network.mapper.PageMapper
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.model.AppConfig
import io.reactivex.Single
import javax.inject.Inject

class DefaultPageService @Inject constructor(
    private val appConfig: AppConfig,
    private val pageApi: PageApi,
    private val networkMapper: PageMapper,
    private val networkOptionFactory: RequestHeaders
) : PageService {

    /**
     * Gets the pages, passing the refresh parameters;
     *
     * @return a Single of Page List;
     */
    override fun getRefreshedPages(pageId: Int): Single<List<Page>> =
        pageApi.getPage(appConfig.getAppId(), pageId, networkOptionFactory.getRefreshParameterMap())
            .map {
                // Mapping runs only on success; an error from getPage passes through map
                // unchanged.
                networkMapper.mapPages(it)
            }

    /**
     * Gets the pages;
     *
     * @return a Single of Page List;
     */
    override fun getPages(pageId: Int): Single<List<Page>> =
        pageApi.getPage(appConfig.getAppId(), pageId)
            .map {
                // Same mapping as the refreshed variant, so both calls yield identically shaped
                // lists.
                networkMapper.mapPages(it)
            }
}
