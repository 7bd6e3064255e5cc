/*
 * Fetches one page's content blocks for the configured app and turns the network models into
 * domain ContentBlock values. The injected list mapper converts the whole list inside map once the
 * API's Single emits.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.contentBlocks.apis.ContentBlocksApi
import com.obvador.app.platform.data.network.api.contentBlocks.models.NetworkContentBlock
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.model.AppConfig
import io.reactivex.Single
import javax.inject.Inject

/**
 * Name of the class : ContentBlocksRemoteSource
 *
 * Description : Calls ContentBlocksApi to retrieve ContentBlocks
 *
 */
class ContentBlocksRemoteSource @Inject constructor(private val contentBlocksApi: ContentBlocksApi,
                                                    private val appConfig: AppConfig,
                                                    private val contentBlocksNetworkMapper: ListMapper2<
                                                            List<ContentBlock>, List<NetworkContentBlock>>)
    : PageItemsApiService {

    override fun getPageItems(pageId: Int): Single<List<ContentBlock>> {
        // The app id is read from AppConfig on every call. An error from the request, or one
        // thrown by the mapper, reaches the subscriber as onError.
        return contentBlocksApi.getContentBlocks(appConfig.appId, pageId)
                .map { networkDto ->
                    contentBlocksNetworkMapper.map(networkDto)
                }
    }
}
