/*
 * Prepends one header row with the total review count and the sort option to show, but only when a
 * count or at least one sort option exists; otherwise the stream passes through unchanged.
 */
package com.obvador.platform.view.reviews.reviewdetail.mapper

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * [ReviewDetailSortMapper] is used to add counter + sorting elements to the presentation model
 */
class ReviewDetailSortMapper : PagingReviewDetailSortMapper {

    override fun applySortAndCount(
        pagedUiReviewDetail: PagingData<ReviewDetailUiItem>,
        reviewDetailData: ReviewDetailData?,
        selectedSortOption: SortOption?
    ): PagingData<ReviewDetailUiItem> {
        val reviewCount = reviewDetailData?.numberOfItems
        val sortOptions = reviewDetailData?.sortOptions

        // A count of zero still adds the header; only a null count together with a missing or
        // empty option list skips it.
        if (reviewCount != null || sortOptions?.isNotEmpty() == true) {

            // The user's choice wins, then the option flagged default; if none is flagged, the
            // header carries null.
            val sortOptionToShow =
                selectedSortOption ?: sortOptions?.find { it.isDefault }
            val numberOfItemsAndSort = ReviewDetailUiItem.NumberOfItemsAndSort(
                id = "numberOfItemsId",
                count = reviewCount,
                selectedSortOption = sortOptionToShow
            )
            val pagedDataWithSort =
                pagedUiReviewDetail.insertHeaderItem(item = numberOfItemsAndSort)
            return pagedDataWithSort
        }
        return pagedUiReviewDetail
    }
}
