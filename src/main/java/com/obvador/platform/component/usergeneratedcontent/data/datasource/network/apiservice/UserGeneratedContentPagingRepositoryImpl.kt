/*
 * Builds a Paging 3 pager for user generated content whose page size comes from the component
 * settings, and republishes every paging source that pager creates through a buffered channel
 * exposed as pagingSources. createPagingData wraps the caller's factory so that each new source,
 * on first load and after each invalidation, is sent to the channel before the Pager receives it.
 * Collectors of pagingSources can then reach the live source.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obvador.platform.component.usergeneratedcontent.settingsFactory as userGeneratedContentSettingsProvider
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Implementation for [UserGeneratedContentPagingRepository].
 */
class UserGeneratedContentPagingRepositoryImpl : UserGeneratedContentPagingRepository {
    /**
     * Sources sent before anyone collects wait in the default-sized buffer; when it is full,
     * trySend fails and that source is not published, though the Pager still uses it.
     */
    private val pagingSourceChannel = Channel<PaginatedPagingSource<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent>>(capacity = Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each source to only one collector, even if several collect at once.
     */
    private val pagingSourceFlow = pagingSourceChannel.receiveAsFlow()

    override fun createPagingData(
        basePagingSource: () -> PaginatedPagingSource<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent>,
    ): Flow<PagingData<NetworkUserGeneratedContentItem>> {
        // The settings are read once per createPagingData call, and the Pager calls the factory
        // again on every invalidation.
        return Pager(
            config = PagingConfig(pageSize = userGeneratedContentSettingsProvider().pageSize),
            pagingSourceFactory = {
                // Every newly created paging source is also published to pagingSources.
                val source = basePagingSource()
                pagingSourceChannel.trySend(source)
                return@Pager source
            },
        ).flow
    }

    /**
     * Sources already received by one collector are not replayed to later collectors.
     */
    override val pagingSources: Flow<PaginatedPagingSource<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent>>
        get() = pagingSourceFlow
}
