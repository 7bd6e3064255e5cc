package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice

import androidx.paging.PagingData
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkUserGeneratedContentItem
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Repository responsible for creating paging data for user generated content.
 */
interface UserGeneratedContentPagingRepository {
    /**
     * Creates paging data using the provided base paging source factory.
     *
     * @param basePagingSource Factory that creates the paging source.
     *
     * @return Paging data flow emitting network user generated content items.
     *
     */
    fun createPagingData(
        basePagingSource: () -> PaginatedPagingSource<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent>,
    ): Flow<PagingData<NetworkUserGeneratedContentItem>>

    /**
     * Flow of paging sources emitted each time a paging source is created.
     */
    val pagingSources: Flow<PaginatedPagingSource<NetworkUserGeneratedContentItem, NetworkUserGeneratedContent>>
}
