package com.obvador.platform.view.content.usergeneratedcontent.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcContentProvider
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentData
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentItemsMapper
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implementation of [UserGeneratedContentListViewModel] that loads and maps user-generated content.
 *
 * It keeps one state entry per requested content id. A load first sets the entry to
 * [UgcScreenState.UgcScreenEmpty]; loaded content is stored as [UgcScreenState.Data].
 *
 * @property getUserGeneratedContent Source of paged content and content data.
 * @property domainToUiPagingUserGeneratedContentMapper Maps domain content items to UI models.
 */
class PoqUserGeneratedContentViewModel(
    private val getUserGeneratedContent: UgcContentProvider,
    private val domainToUiPagingUserGeneratedContentMapper: UserGeneratedContentItemsMapper,
) : DisposableViewModel(), UserGeneratedContentListViewModel {

    /**
     * Keyed by content id. Every change replaces the whole map, so collectors see a new value for
     * any single entry change.
     */
    private val itemsState: MutableStateFlow<Map<String, UgcScreenState>> = MutableStateFlow(emptyMap())
    /**
     * Buffered, so events sent before anyone collects are kept until the buffer fills.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<UserGeneratedContentAction>(capacity = Channel.BUFFERED)
    private val eventFlow: Flow<UserGeneratedContentAction> = _events.receiveAsFlow()
    private val dataJobs = mutableMapOf<String, Job>()

    /**
     * Typed as mutable here, so code holding this class (not the interface) can write the map
     * directly.
     */
    override val state: MutableStateFlow<Map<String, UgcScreenState>>
        get() = itemsState

    override val events: Flow<UserGeneratedContentAction>
        get() = eventFlow

    /**
     * Atomically transforms the state for a single content id.
     *
     * Returning a non-null value creates or updates the entry. Returning null leaves it unchanged.
     */
    private fun updateItem(id: String, update: (UgcScreenState?) -> UgcScreenState?) {
        // StateFlow.update may rerun the lambda when writes race, so an update function may run
        // more than once for one call.
        state.update { items ->
            val updated = update(items[id])
            // Returning the same map on null means no new value is emitted.
            if (updated == null) items else items + (id to updated)
        }
    }

    override fun loadItems(id: String, userGeneratedContentRequest: UserGeneratedContentRequest) {
        // Resetting to Empty first drops any earlier data for this id before new flows are
        // attached. hasItem is true from here on.
        updateItem(id) { UgcScreenState.UgcScreenEmpty }
        val content = getUserGeneratedContent.fetchContent(userGeneratedContentRequest)

        // Paging is attached synchronously. Data arrives later from a launched collector and
        // merges into whichever state exists then.
        collectPagingData(id, content.items)
        collectData(id, content.data)
    }

    /**
     * Collects the content data and stores it in [UgcScreenState.Data].
     */
    private fun collectData(id: String, flow: Flow<UserGeneratedContentData>) {
        // Runs until viewModelScope is cancelled. Each loadItems call for an id replaces the
        // previous collector.
        dataJobs[id]?.cancel()
        dataJobs[id] = viewModelScope.launch {
            flow.collect { data ->
                updateItem(id) { item ->
                    when (item) {
                        is UgcScreenState.Data -> item.copy(data = data)
                        else -> UgcScreenState.Data(data = data)
                    }
                }
            }
        }
    }

    /**
     * Maps provider paging items and stores them in [UgcScreenState.Data].
     */
    private fun collectPagingData(id: String, flow: Flow<PagingData<UserGeneratedContentItem>>) {
        // cachedIn shares the mapped pages within viewModelScope, so later collectors reuse loaded
        // pages.
        updateItem(id) { item ->
            val mappedFlow = flow.map { domainToUiPagingUserGeneratedContentMapper.map(it) }
                .cachedIn(viewModelScope)
            when (item) {
                is UgcScreenState.Data -> item.copy(pagingItems = mappedFlow)
                else -> UgcScreenState.Data(pagingItems = mappedFlow)
            }
        }
    }

    /**
     * True even while the entry is still Empty.
     */
    override fun hasItem(id: String): Boolean = state.value.containsKey(id)

    override fun resetEvent() {
        // trySend never suspends. If the buffer is full, the event is dropped and the result is
        // ignored.
        _events.trySend(UserGeneratedContentAction.Back)
    }

    override fun setListState(id: String, listState: LazyListState) {
        // Only loaded entries change. Empty or absent ids stay as they are.
        updateItem(id) { item ->
            when (item) {
                is UgcScreenState.Data -> item.copy(listState = listState)
                else -> item
            }
        }
    }

    override fun setRefreshing(id: String, isRefreshing: Boolean) {
        updateItem(id) { item ->
            when (item) {
                is UgcScreenState.Data -> item.copy(isSoundEnabled = isRefreshing)
                else -> item
            }
        }
    }

    override fun setListIndex(id: String, index: Int) {
        updateItem(id) { item ->
            when (item) {
                is UgcScreenState.Data -> {
                    // Null when no list state was set yet, so it never equals index and a new
                    // state is created.
                    val currentIndex = item.listState?.firstVisibleItemIndex
                    if (currentIndex == index) {
                        item
                    } else {
                        // Scroll offset is reset to 0. Example: index 5 gives first item 5 at
                        // offset 0.
                        val listState = LazyListState(index, 0)
                        item.copy(listState = listState)
                    }
                }
                else -> item
            }
        }
    }
}
