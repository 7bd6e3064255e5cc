package com.obvador.platform.view.reviews.reviewdetail.mapper

import androidx.paging.PagingData
import androidx.paging.map
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * [PoqDomainToPagingUiReviewDetailMapper] is used to map the [ReviewDetail.Get] list
 * retrieved data to its paginated presentation domain representation
 */
class PoqDomainToPagingUiReviewDetailMapper(
    private val reviewDetailDataToUiReviewDetailMapper: Mapper<ReviewDetailUiItem, ReviewDetail.Get>,
    private val reviewDetailDataToUiReviewDetail: PagingReviewDetailSortMapper
) : PagingReviewDetailMapper {

    /**
     * Maps the [PagingData] with [ReviewDetail.Get] and sort options to a paging list of [ReviewDetailUiItem]
     */
    override fun map(
        reviewDetailPagingData: PagingData<ReviewDetail.Get>,
        reviewDetailData: ReviewDetailData?,
        selectedSortOption: SortOption?
    ): PagingData<ReviewDetailUiItem> =
        reviewDetailDataToUiReviewDetail.applySortAndCount(
            pagedUiReviewDetail = reviewDetailPagingData.map { reviewDetailDataToUiReviewDetailMapper.map(it) },
            reviewDetailData = reviewDetailData,
            selectedSortOption = selectedSortOption
        )
}
