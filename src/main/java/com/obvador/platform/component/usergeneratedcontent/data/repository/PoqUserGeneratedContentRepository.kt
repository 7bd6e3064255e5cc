/*
 * Serves user-generated content and reports on it. fetchContent returns two flows, paged content
 * items and content metadata, each mapped from network to domain models. submitContent maps a
 * report request to a network body and sends it through the API service. Paging and reporting
 * requests both carry headers built from the country config by the same header provider. The
 * mapping is done by wrapper flows that convert each emission only when they are collected.
 */
package com.obvador.platform.component.usergeneratedcontent.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.UserGeneratedContentApiService
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.UserGeneratedContentPagingRepository
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentItemMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.ReportBodyMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentData
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.component.usergeneratedcontent.domain.repository.UserGeneratedContentRepository
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import com.obvador.platform.pagination.pagingsource.PagingSourceFactory
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat

internal class PoqUserGeneratedContentRepository(
    private val userGeneratedContentApiService: UserGeneratedContentApiService,
    private val pagingSourceFactory: UserGeneratedContentPagingRepository,
    private val basePagingSourceFactory: PagingSourceFactory<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent, UserGeneratedContentRequest>,
    private val networkToDomainUserGeneratedContentItemMapper: NetworkToDomainUserGeneratedContentItemMapper,
    private val networkToDomainUserGeneratedContentDataMapper: NetworkToDomainUserGeneratedContentMapper,
    private val domainToNetworkReportUserGeneratedContentMapper: ReportBodyMapper,
    private val authenticationHeadersFactory: HeaderProvider,
) : UserGeneratedContentRepository {

    override fun fetchContent(
        countryConfig: CountryConfig,
        request: UserGeneratedContentRequest
    ): UserGeneratedContent {
        // The lambda is not invoked here. The factory calls it whenever it needs a new paging
        // source, so headers and the source are built at that moment.
        val contentPagingSource = pagingSourceFactory.createPagingData {
            createPagingSource(countryConfig, request)
        }
        // Metadata of the content comes from whichever paging source is currently in use
        val contentFlow = pagingSourceFactory.pagingSources.flatMapConcat { it.getResultFlow().filterNotNull() }
        // Neither wrapper does any work until it is collected. Each collection maps the underlying
        // emissions again.
        return UserGeneratedContent(
            items = PagingDataFlow(contentPagingSource),
            data = ContentFlow(contentFlow)
        )
    }

    /**
     * The API service's PoqResult is returned unchanged, so both success and error reach the
     * caller without being wrapped.
     */
    override suspend fun submitContent(
        countryConfig: CountryConfig,
        request: ReportUserGeneratedContentRequest
    ): PoqResult<Unit, out PoqError> {
        return userGeneratedContentApiService.reportUserGeneratedContent(
            createHeaders(countryConfig),
            domainToNetworkReportUserGeneratedContentMapper.toReportBody(request),
        )
    }

    /**
     * Implements Flow directly and acts like a map operator: each network metadata value is
     * converted with the data mapper before it is passed downstream.
     */
    private inner class ContentFlow(
        private val flow: Flow<NetworkUserGeneratedContent>
    ) : Flow<UserGeneratedContentData> {
        override suspend fun collect(collector: FlowCollector<UserGeneratedContentData>) {
            flow.collect(ContentCollector(collector))
        }

        /**
         * A new adapter is created on every collect call, so each downstream collector gets its
         * own instance and none are shared.
         */
        private inner class ContentCollector(
            private val collector: FlowCollector<UserGeneratedContentData>
        ) : FlowCollector<NetworkUserGeneratedContent> {
            override suspend fun emit(value: NetworkUserGeneratedContent) {
                collector.emit(networkToDomainUserGeneratedContentDataMapper.toDomain(value))
            }
        }
    }

    /**
     * Applies PagingData.map to each emission, so items are converted page by page as they load
     * rather than as one full list.
     */
    private inner class PagingDataFlow(
        private val flow: Flow<PagingData<NetworkUserGeneratedContentItem>>
    ) : Flow<PagingData<UserGeneratedContentItem>> {

        override suspend fun collect(collector: FlowCollector<PagingData<UserGeneratedContentItem>>) {
            flow.collect(PagingDataCollector(collector))
        }

        private inner class PagingDataCollector(
            private val collector: FlowCollector<PagingData<UserGeneratedContentItem>>
        ) : FlowCollector<PagingData<NetworkUserGeneratedContentItem>> {
            override suspend fun emit(value: PagingData<NetworkUserGeneratedContentItem>) {
                collector.emit(
                    value.map(networkToDomainUserGeneratedContentItemMapper::toDomainItem)
                )
            }
        }
    }

    /**
     * Headers are requested from the provider each time a source is created, so a source created
     * later uses whatever the provider returns at that point.
     */
    private fun createPagingSource(
        countryConfig: CountryConfig,
        request: UserGeneratedContentRequest
    ): PaginatedPagingSource<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent> =
        basePagingSourceFactory.createPagingSource(createHeaders(countryConfig), request)


    /**
     * appId is converted to a string and passed together with appIdentifier. The resulting map is
     * used for both paging requests and report submissions.
     */
    private fun createHeaders(countryConfig: CountryConfig): Map<String, String> =
        authenticationHeadersFactory.createHeaders(
            countryConfig.appId.toString(),
            countryConfig.appIdentifier
        )
}
