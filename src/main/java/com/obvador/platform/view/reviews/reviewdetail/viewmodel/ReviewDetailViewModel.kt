package com.obvador.platform.view.reviews.reviewdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewFilter
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Review detail view model.
 */
interface ReviewDetailViewModel {

    /**
     * Empty flag.
     */
    val isEmpty: LiveData<Boolean>

    /**
     * Loading flag.
     */
    val isLoading: LiveData<Boolean>

    /**
     * Generic error flag.
     */
    val isError: LiveData<Boolean>

    /**
     * The flags under the names the review list's layout reads: the empty flag (its binding shows the empty
     * screen while this holds and nothing loads or fails), the error and the loading flag.
     */
    val hasReviews: LiveData<Boolean>
        get() = isEmpty

    val error: LiveData<Boolean>
        get() = isError

    val loading: LiveData<Boolean>
        get() = isLoading

    /**
     * Sort options.
     */
    val sortOptions: StateFlow<List<SortOption>?>

    /**
     * Selected sort option.
     */
    val selectedSortOption: StateFlow<SortOption?>

    /**
     * Retry events.
     */
    val retryEvents: Flow<Unit>

    /**
     * Paging data.
     */
    val pagingData: LiveData<PagingData<ReviewDetailUiItem>>

    /**
     * Load review details.
     */
    fun loadReviewDetails(reviewIds: ReviewIds, sortOption: SortOption? = selectedSortOption.value, filter: ReviewFilter? = null)

    /**
     * Indicate if already initialized
     */
    fun isInitialized(): Boolean

    /**
     * Emit a retry event
     */
    fun retry()

    /**
     * Update the load states for the recycler view and the dataset being used
     * to extract if the items is empty (only count ReviewDetailUiItem.Review)
     */
    fun updateLoadStates(loadStates: LoadStates, datasetInAdapter: List<ReviewDetailUiItem>)
}
