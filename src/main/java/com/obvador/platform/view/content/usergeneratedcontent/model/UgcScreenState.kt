/*
 * Represents a screen as either populated, with a paged media flow, optional content data, list
 * scroll state and a sound flag, or empty.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.PagingData
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

sealed interface UgcScreenState {
    /**
     * Every field has a default, so Data() means no pages, no data, no list state and sound off.
     */
    data class Data(
        val pagingItems: Flow<PagingData<UgcMedia>> = emptyFlow(),
        val data: UserGeneratedContentData? = null,
        val listState: LazyListState? = null,
        val isSoundEnabled: Boolean = false
    ) : UgcScreenState

    object UgcScreenEmpty : UgcScreenState
}
