package com.obvador.platform.view.content.usergeneratedcontent.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel contract for loading and exposing user-generated content per item id.
 *
 * The state is a map keyed by the content id, so that multiple independent UGC items may coexist.
 * Each entry holds its own paging stream, data and list state.
 */
interface UserGeneratedContentListViewModel {

    /**
     * One entry per content id. A missing key means that id was never loaded.
     */
    val state: StateFlow<Map<String, UgcScreenState>>

    /**
     * True as soon as loading starts, before any content arrives.
     */
    fun hasItem(id: String): Boolean

    fun setListState(id: String, listState: LazyListState)

    /**
     * Requests loading of the UGC feed with the given id.
     *
     * @param id Unique identifier of the UGC feed to load.
     * @param userGeneratedContentRequest Request describing the content to load.
     */
    fun loadItems(id: String, userGeneratedContentRequest: UserGeneratedContentRequest)

    /**
     * One-off actions that are not kept in state.
     */
    val events: Flow<UserGeneratedContentAction>

    /**
     * Sets the refreshing flag of the UGC feed with the given id.
     *
     * @param id Unique identifier of the UGC feed.
     * @param isRefreshing New value of the flag.
     */
    fun setRefreshing(id: String, isRefreshing: Boolean)

    /**
     * Stores the first visible item index for a given id.
     * if [index] is the same as the current state index no new [LazyListState] will be created.
     *
     * @param id Unique identifier of the UGC feed.
     * @param index Index of the first visible item.
     */
    fun setListIndex(id: String, index: Int)

    /**
     * Emits a back action through the events flow.
     */
    fun resetEvent()
}
