/*
 * Holds the review count and selected sort option for the count-and-sort row. updateSelection
 * copies both from a NumberOfItemsAndSort item, and retry forwards to the shared
 * ReviewDetailViewModel's retry events.
 */
package com.obvador.platform.view.reviews.reviewdetail.viewmodel

import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Review Sort ViewModel implementation
 */
internal class ReviewSortViewModelImpl(
    private val reviewDetailViewModel: ReviewDetailViewModel
) : ReviewSortViewModel {

    override val count: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Stays null until the first updateSelection and is separate from the detail view model's own
     * selection.
     */
    override val selectedSortOption: MutableStateFlow<SortOption?> = MutableStateFlow(null)

    override fun updateSelection(uiReviewDetail: ReviewDetailUiItem.NumberOfItemsAndSort) {
        count.update {
            uiReviewDetail.count
        }
        selectedSortOption.update {
            uiReviewDetail.selectedSortOption
        }
    }

    override fun retry() {
        reviewDetailViewModel.retry()
    }
}
