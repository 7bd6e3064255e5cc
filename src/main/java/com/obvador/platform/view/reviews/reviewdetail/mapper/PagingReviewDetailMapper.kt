/*
 * Declares how a paging stream of domain reviews, with optional review totals and a chosen sort
 * option, becomes a paging stream of review list items.
 */
package com.obvador.platform.view.reviews.reviewdetail.mapper

import androidx.paging.PagingData
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * [PagingReviewDetailMapper] maps data to its paginated presentation domain representation
 */
interface PagingReviewDetailMapper {

    /**
     * Both trailing arguments are nullable, so callers may map pages without totals or a chosen
     * sort.
     */
    fun map(
        reviewDetailPagingData: PagingData<ReviewDetail.Get>,
        reviewDetailData: ReviewDetailData?,
        selectedSortOption: SortOption?
    ): PagingData<ReviewDetailUiItem>
}
