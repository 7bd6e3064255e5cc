/*
 * Declares the review screens' Koin module. Every entry is a factory, so each lookup builds a new
 * instance and no screen shares one with another. Constructor arguments written as get() are
 * resolved by parameter type when the factory runs, from this or any other loaded module, so a
 * missing binding fails only at that lookup. Apart from the adapter, the mappers' domain mapper
 * and the write review screen's pieces, each type has two entries that build the same
 * implementation.
 */
package com.obvador.platform.view.reviews.di

import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.view.reviews.review.viewmodel.ReviewViewModel
import com.obvador.platform.view.reviews.review.viewmodel.ReviewViewModelImpl
import com.obvador.platform.pagination.adapter.DiffPagingAdapter
import com.obvador.platform.view.reviews.reviewdetail.adapter.ReviewDetailAdapter
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.CustomViewHolderFactory
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.CustomViewHolderFactoryImpl
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.NumberOfItemsViewHolderFactory
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.NumberOfItemsViewHolderFactoryImpl
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.ReviewViewHolderFactory
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.ReviewViewHolderFactoryImpl
import com.obvador.platform.view.reviews.reviewdetail.mapper.PagingReviewDetailMapper
import com.obvador.platform.view.reviews.reviewdetail.mapper.PagingReviewDetailSortMapper
import com.obvador.platform.view.reviews.reviewdetail.mapper.PoqDomainToPagingUiReviewDetailMapper
import com.obvador.platform.view.reviews.reviewdetail.mapper.ReviewDetailArgsMapper
import com.obvador.platform.view.reviews.reviewdetail.mapper.ReviewDetailArgsMapperImpl
import com.obvador.platform.view.reviews.reviewdetail.mapper.ReviewDetailDomainMapper
import com.obvador.platform.view.reviews.reviewdetail.mapper.ReviewDetailSortMapper
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailItemViewModel
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailItemViewModelImpl
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailViewModel
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailViewModelImpl
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewSortViewModel
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewSortViewModelImpl
import com.obvador.platform.view.reviews.write.ui.PoqWriteReviewScreenRenderer
import com.obvador.platform.view.reviews.write.ui.WriteReviewScreenRenderer
import com.obvador.platform.view.reviews.write.view.CustomUiWriteReviewEventHandler
import com.obvador.platform.view.reviews.write.view.DefaultCustomUiWriteReviewEventHandler
import com.obvador.platform.view.reviews.write.view.ReviewWriteView
import com.obvador.platform.view.reviews.write.view.WriteReviewFragmentDelegate
import com.obvador.platform.view.reviews.write.viewmodel.PoqWriteReviewViewModel
import com.obvador.platform.view.reviews.write.viewmodel.WriteReviewViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Review screens view models, view holder factories and mappers, each registered unqualified and under "Platform" + its class name.
 */
object ReviewsDi {

    /**
     * Definitions are keyed by type plus qualifier, so each unqualified and named pair of one type
     * does not clash.
     */
    val module = module {
        factory<ReviewViewModel> { ReviewViewModelImpl() }
        // The qualifier is "Platform" followed by the interface's full class name, for example
        // "Platformcom.obvador.platform.view.reviews.review.viewmodel.ReviewViewModel".
        factory<ReviewViewModel>(named("Platform" + ReviewViewModel::class.java.name)) { ReviewViewModelImpl() }
        // Each of the three get() calls is resolved by the matching constructor parameter's type.
        factory<WriteReviewViewModel> { PoqWriteReviewViewModel(get(), get(), get()) }
        factory<WriteReviewViewModel>(named("Platform" + WriteReviewViewModel::class.java.name)) {
            PoqWriteReviewViewModel(get(), get(), get())
        }
        // The write review screen's delegate, for the fragment that hands itself in, and the form it shows.
        factory<ReviewWriteView> { (fragment: CoreFragmentFactory) -> WriteReviewFragmentDelegate(fragment) }
        // The renderer has only an unqualified entry in this module.
        factory<WriteReviewScreenRenderer> { PoqWriteReviewScreenRenderer() }
        // The event handler has no dependencies, so both entries build it directly.
        factory<CustomUiWriteReviewEventHandler> { DefaultCustomUiWriteReviewEventHandler() }
        factory<CustomUiWriteReviewEventHandler>(named("Platform" + CustomUiWriteReviewEventHandler::class.java.name)) {
            DefaultCustomUiWriteReviewEventHandler()
        }
        // The header row's view holder factory, used by the adapter below.
        factory<NumberOfItemsViewHolderFactory> { NumberOfItemsViewHolderFactoryImpl() }
        factory<NumberOfItemsViewHolderFactory>(named("Platform" + NumberOfItemsViewHolderFactory::class.java.name)) {
            NumberOfItemsViewHolderFactoryImpl()
        }
        factory<ReviewViewHolderFactory> { ReviewViewHolderFactoryImpl() }
        factory<ReviewViewHolderFactory>(named("Platform" + ReviewViewHolderFactory::class.java.name)) {
            ReviewViewHolderFactoryImpl()
        }
        factory<ReviewDetailItemViewModel> { ReviewDetailItemViewModelImpl() }
        factory<ReviewDetailItemViewModel>(named("Platform" + ReviewDetailItemViewModel::class.java.name)) {
            ReviewDetailItemViewModelImpl()
        }
        // One dependency, resolved by type.
        factory<ReviewSortViewModel> { ReviewSortViewModelImpl(get()) }
        factory<ReviewSortViewModel>(named("Platform" + ReviewSortViewModel::class.java.name)) {
            ReviewSortViewModelImpl(get())
        }
        // Two dependencies, resolved by type, the same for both entries.
        factory<ReviewDetailViewModel> { ReviewDetailViewModelImpl(get(), get()) }
        factory<ReviewDetailViewModel>(named("Platform" + ReviewDetailViewModel::class.java.name)) {
            ReviewDetailViewModelImpl(get(), get())
        }
        // The args mapper takes no dependencies.
        factory<ReviewDetailArgsMapper> { ReviewDetailArgsMapperImpl() }
        factory<ReviewDetailArgsMapper>(named("Platform" + ReviewDetailArgsMapper::class.java.name)) {
            ReviewDetailArgsMapperImpl()
        }
        // The review list's adapter, as the review detail view injects it, with its view holder factories.
        factory<CustomViewHolderFactory> { CustomViewHolderFactoryImpl() }
        // Koin keys by class, so the type arguments are not part of the key. Any lookup of
        // DiffPagingAdapter gets this adapter, and its three get() calls are filled by the
        // adapter's constructor types.
        factory<DiffPagingAdapter<ReviewDetailUiItem, *>> { ReviewDetailAdapter(get(), get(), get()) }
        // The review list view model's paging mapper: each review mapped to its row, with the count and sort header.
        factory<PagingReviewDetailMapper> { PoqDomainToPagingUiReviewDetailMapper(ReviewDetailDomainMapper(), get()) }
        // Like the unqualified entry, this builds a fresh ReviewDetailDomainMapper directly and
        // resolves only the second argument.
        factory<PagingReviewDetailMapper>(named("Platform" + PagingReviewDetailMapper::class.java.name)) {
            PoqDomainToPagingUiReviewDetailMapper(ReviewDetailDomainMapper(), get())
        }
        // The sort mapper has no dependencies.
        factory<PagingReviewDetailSortMapper> { ReviewDetailSortMapper() }
        factory<PagingReviewDetailSortMapper>(named("Platform" + PagingReviewDetailSortMapper::class.java.name)) {
            ReviewDetailSortMapper()
        }
    }
}
