/*
 * Implements the review repository on top of two network services: a direct service that submits
 * reviews and a paging service that supplies review pages. A submission maps the domain review and
 * its ids to a network body and sends it with authentication headers built from the country
 * config. Reading reviews returns ReviewDetailFlows with two streams. One is the paged list, with
 * each item mapped to ReviewDetail.Get. The other maps each result of the paging service's current
 * paging source to domain data. buildHeaders is shared by both paths, so both send the same header
 * set for a given country config.
 */
package com.obvador.platform.component.product.reviewdetail.data.repository

import androidx.paging.map
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice.ReviewDetailPagingService
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice.ReviewDetailService
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkAddReviewMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewDetailListMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.model.NetworkReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailFlows
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.component.product.reviewdetail.domain.repository.ReviewDetailRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Two mappers are injected: the generic Mapper converts single review items for the paged list,
 * while NetworkReviewDetailListMapper converts a paging source's whole result into the
 * accompanying review data.
 */
internal class PoqReviewDetailRepository(
    private val networkToDomainReviewDetailListMapper: Mapper<ReviewDetail.Get, NetworkReviewDetail>,
    private val authenticationHeadersFactory: HeaderProvider,
    private val reviewDetailPagingSourceFactory: ReviewDetailPagingService,
    private val networkToDomainReviewDetailDataMapper: NetworkReviewDetailListMapper,
    private val domainToNetworkReviewDetailMapper: NetworkAddReviewMapper,
    private val reviewDetailApiService: ReviewDetailService,
) : ReviewDetailRepository {

    /**
     * The headers and the network body are both built before the call, and the service's PoqResult
     * is returned unchanged, so a failed submission reaches the caller as a PoqError rather than a
     * thrown exception.
     */
    override suspend fun updateReviewDetail(
        countryConfig: CountryConfig,
        reviewIds: ReviewIds,
        reviewDetail: ReviewDetail.Add,
    ): PoqResult<Unit, PoqError> =
        reviewDetailApiService.addReview(
            headers = buildHeaders(countryConfig),
            networkAddReview = domainToNetworkReviewDetailMapper.toNetworkAddReview(reviewIds, reviewDetail),
        )

    /**
     * Headers are built once, when this method is called, and handed to the paging service, so a
     * later change to the country config needs a new getReviews call.
     */
    override fun getReviews(
        countryConfig: CountryConfig,
        getReviewsRequest: GetReviewsRequest,
    ): ReviewDetailFlows {

        // The outer map runs on each emitted PagingData, and the inner PagingData.map turns every
        // network item into a ReviewDetail.Get, so the page structure is kept.
        val reviewDetailPages = reviewDetailPagingSourceFactory
            .getReviewsPaging(
                getReviewsRequest = getReviewsRequest,
                headers = buildHeaders(countryConfig),
            )
            .map { pagingData ->
                pagingData.map { networkReviewDetail -> networkToDomainReviewDetailListMapper.map(networkReviewDetail) }
            }

        val reviewDetailData = reviewDetailPagingSourceFactory
            .pagingSourceSubject
            .flatMap { pagingSource -> pagingSource.getResultObservable() }
            .map(networkToDomainReviewDetailDataMapper::toDomain)

        // Both streams are returned together so callers can show the paged reviews alongside the
        // data that the same paging service produced.
        return ReviewDetailFlows(
            reviewList = reviewDetailPages,
            reviewDetailData = reviewDetailData,
        )
    }

    /**
     * Gets a map of headers required for authenticated requests.
     */
    private fun buildHeaders(countryConfig: CountryConfig): Map<String, String> = authenticationHeadersFactory
        .createHeaders(
            appId = countryConfig.appId.toString(),
            appIdentifier = countryConfig.appIdentifier,
        )
}
