/*
 * Loads reviews through GetReviewsInteractor and joins its two Rx streams, the paged review list
 * and the review detail data, into one PagingData of UI items. loadReviewDetails subscribes to
 * both streams, and the handlers store the latest values in LiveData. A MediatorLiveData pairs
 * them, and the mapper turns each pair into UI items, cached in viewModelScope. The detail data
 * also fills the sort options, the default selection and the summary. The adapter reports back
 * through updateLoadStates, which sets the empty, loading and error flags.
 */
package com.obvador.platform.view.reviews.reviewdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.rxjava2.cachedIn
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.reviewdetail.domain.interactor.GetReviewsInteractor
import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailData
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetailSummary
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewFilter
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewIds
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.reviews.reviewdetail.mapper.PagingReviewDetailMapper
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Implementation of the [ReviewDetailViewModel].
 */
internal class ReviewDetailViewModelImpl(
    private val getReviews: GetReviewsInteractor,
    private val domainToPagingUiReviewDetailMapper: PagingReviewDetailMapper
) : DisposableViewModel(), ReviewDetailViewModel {

    /**
     * Set by loadReviewDetails and never reset here, so isInitialized stays true after the first
     * load.
     */
    var initialized = false

    private val reviewsPagingData = MutableLiveData<PagingData<ReviewDetail.Get>>()
    private val reviewDetailData = MutableLiveData<ReviewDetailData?>()
    /**
     * Kept apart from the base disposables so loadReviewDetails can clear only the review
     * subscriptions.
     */
    private val reviewSubscriptions = CompositeDisposable().also { disposables.add(it) }

    override val isEmpty = MutableLiveData<Boolean>()
    override val isLoading = MutableLiveData<Boolean>()
    override val isError = MutableLiveData<Boolean>()

    /**
     * With a buffered channel, trySend in retry returns at once even when nothing collects yet,
     * and receiveAsFlow hands each event to a single collector.
     */
    private val retryChannel = Channel<Unit>(Channel.BUFFERED)
    override val retryEvents = retryChannel.receiveAsFlow()

    override val sortOptions: MutableStateFlow<List<SortOption>?> = MutableStateFlow(emptyList())
    override val selectedSortOption: MutableStateFlow<SortOption?> = MutableStateFlow(null)
    val summary = MutableStateFlow<ReviewDetailSummary?>(null)

    // Combines the latest paging data with the latest review detail data
    override val pagingData: LiveData<PagingData<ReviewDetailUiItem>> = (
        MediatorLiveData<Pair<PagingData<ReviewDetail.Get>?, ReviewDetailData?>>().apply {
            // An update from either source posts a new pair holding the other source's current
            // value, so a new page set or new detail data both trigger a remap.
            addSource(reviewsPagingData) { reviewsPagingData ->
                postValue(reviewsPagingData to this@ReviewDetailViewModelImpl.reviewDetailData.value)
            }
            addSource(reviewDetailData) { reviewDetail ->
                postValue(reviewsPagingData.value to reviewDetail)
            }
        }
    ).map {
        // A null first element maps to empty PagingData through mapPagingData.
        mapPagingData(it.first, it.second)
    }.cachedIn(
        viewModelScope
    )

    private fun mapPagingData(
        pagingData: PagingData<ReviewDetail.Get>?,
        reviewDetailData: ReviewDetailData?
    ): PagingData<ReviewDetailUiItem> {
        return pagingData
            ?.let {
                // The sort option is read at mapping time, so the mapper sees whatever is selected
                // when a pair arrives.
                domainToPagingUiReviewDetailMapper.map(pagingData, reviewDetailData, selectedSortOption.value)
            }
            ?: PagingData.empty()
    }

    private fun handleReviewList(reviewList: PagingData<ReviewDetail.Get>) {
        // Uses setValue, so the list stream must emit on the main thread.
        reviewsPagingData.value = reviewList
    }

    private fun handleReviewDetailData(reviewDetailData: ReviewDetailData) {
        // Posted, so the mediator sees it asynchronously, while the sort options and the summary
        // below update right away.
        this.reviewDetailData.postValue(reviewDetailData)

        updateSortOptions(reviewDetailData)

        summary.update {
            reviewDetailData.customData
        }
    }

    private fun updateSortOptions(reviewDetailData: ReviewDetailData) {
        sortOptions.update {
            reviewDetailData.sortOptions
        }
        selectDefaultSortOption(reviewDetailData)
    }

    private fun selectDefaultSortOption(reviewDetailData: ReviewDetailData) {
        // Picks a default only when nothing is selected. For example, options [A, B(default)]
        // select B, options [A, B] with no default select A, and an empty list leaves the
        // selection null.
        selectedSortOption.value ?: run {
            if (reviewDetailData.sortOptions.isNotEmpty()) {
                selectedSortOption.update {
                    reviewDetailData.sortOptions.firstOrNull { it.isDefault } ?: reviewDetailData.sortOptions[0]
                }
            }
        }
    }

    override fun loadReviewDetails(reviewIds: ReviewIds, sortOption: SortOption?, filter: ReviewFilter?) {
        initialized = true
        // Set before subscribing, so a chosen option is not replaced by selectDefaultSortOption.
        // An explicit null clears it, letting the next detail data pick the default again.
        selectedSortOption.update {
            sortOption
        }
        val getReviewsFlowData = getReviews.getReviews(
            GetReviewsRequest(
                reviewIds = reviewIds,
                sortOption = sortOption,
                customData = filter
            )
        )

        // Each call replaces the previous pair of subscriptions, which end with the view model too.
        // cachedIn shares the loaded pages within viewModelScope.
        reviewSubscriptions.clear()
        reviewSubscriptions.addAll(
            getReviewsFlowData.reviewList.cachedIn(viewModelScope).subscribe(::handleReviewList),
            getReviewsFlowData.reviewDetailData.subscribe(::handleReviewDetailData)
        )
    }

    override fun retry() {
        retryChannel.trySend(Unit)
    }

    override fun isInitialized(): Boolean = initialized

    override fun updateLoadStates(loadStates: LoadStates, datasetInAdapter: List<ReviewDetailUiItem>) {
        // Only Review items count, so a list holding just a NumberOfItemsAndSort row still reads
        // as empty.
        isEmpty.value = datasetInAdapter
            .filterIsInstance<ReviewDetailUiItem.Review>().isEmpty()

        // Only the refresh state drives these flags, so append or prepend loading and errors leave
        // them unchanged.
        isLoading.value = loadStates.refresh is LoadState.Loading
        isError.value = loadStates.refresh is LoadState.Error
    }
}
