/*
 * Declares the step that takes already-mapped review list items and may add count and sort
 * information, returning a new paging stream.
 */
package com.obvador.platform.view.reviews.reviewdetail.mapper

import androidx.paging.PagingData
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * [PagingReviewDetailSortMapper] apply different sets of modifications to
 * reviews features
 */
interface PagingReviewDetailSortMapper {

    /**
     * Takes UI items rather than domain reviews, so it runs after per-item mapping; null data and
     * sort are allowed.
     */
    fun applySortAndCount(
        pagedUiReviewDetail: PagingData<ReviewDetailUiItem>,
        reviewDetailData: ReviewDetailData?,
        selectedSortOption: SortOption?
    ): PagingData<ReviewDetailUiItem>
}
