package com.obvador.platform.view.reviews.reviewdetail.viewmodel

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Review Sort ViewModel contract
 */
interface ReviewSortViewModel {
    /**
     * Count of reviews
     */
    val count: StateFlow<Int?>

    /**
     * Sort option selected
     */
    val selectedSortOption: StateFlow<SortOption?>

    /**
     * Update the selection of the ViewModel
     */
    fun updateSelection(uiReviewDetail: ReviewDetailUiItem.NumberOfItemsAndSort)

    /**
     * Request a retry
     */
    fun retry()
}
