/*
 * Registers the review detail data layer in Koin: the Retrofit API, the service that calls it,
 * mappers for adding reviews and for review lists, a paging service, and the repository that ties
 * these together. The API and the paging service are singles, created on first lookup and then
 * shared; the rest are factories. Every custom data mapper built here is a lambda that returns
 * null. Only the service and the add-review and list mappers have a "Platform"-named copy.
 */
package com.obvador.platform.component.product.reviewdetail.data.di

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.api.ReviewDetailApi
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice.ReviewDetailApiService
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice.ReviewDetailService
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkAddReviewMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkAddReviewMapperImpl
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewDetailListMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewDetailListMapperImpl
import com.obvador.core.presentation.mapper.PoqResultErrorMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice.ReviewDetailPagingRepository
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.apiservice.ReviewDetailPagingService
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkCustomDataMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewDetailMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkToDomainReviewDetailListCustomDataMapper
import com.obvador.platform.component.product.reviewdetail.data.repository.PoqReviewDetailRepository
import com.obvador.platform.component.product.reviewdetail.domain.repository.ReviewDetailRepository
import com.obvador.platform.pagination.pagingsource.PoqPagingSourceFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Review detail API, service and mappers, each registered unqualified and under "Platform" + its class name.
 */
object ReviewDetailDataDi {

    val module = module {
        // Retrofit builds the API implementation from the interface, using a Retrofit binding that
        // must exist in the same container.
        single<ReviewDetailApi> { get<Retrofit>().create(ReviewDetailApi::class.java) }
        // The four arguments are resolved by their parameter types from unqualified bindings, so
        // the named copy below is never used to satisfy them.
        factory<ReviewDetailService> { ReviewDetailApiService(get(), get(), get(), get()) }
        factory<ReviewDetailService>(named("Platform" + ReviewDetailService::class.java.name)) {
            ReviewDetailApiService(get(), get(), get(), get())
        }
        factory<NetworkAddReviewMapper> { NetworkAddReviewMapperImpl() }
        factory<NetworkAddReviewMapper>(named("Platform" + NetworkAddReviewMapper::class.java.name)) {
            NetworkAddReviewMapperImpl()
        }
        factory<NetworkReviewDetailListMapper> {
            // The custom data lambda returns null for any map, including a null one. The first
            // argument is resolved by type.
            NetworkReviewDetailListMapperImpl(get(), NetworkToDomainReviewDetailListCustomDataMapper { null })
        }
        factory<NetworkReviewDetailListMapper>(named("Platform" + NetworkReviewDetailListMapper::class.java.name)) {
            NetworkReviewDetailListMapperImpl(get(), NetworkToDomainReviewDetailListCustomDataMapper { null })
        }
        // The paged reviews: each pager's paging source is created from the review service.
        single<ReviewDetailPagingService> {
            // Because the paging service is a single, the ReviewDetailService resolved here is
            // captured once, when the service is first created, and reused from then on, even
            // though that service is itself registered as a factory. The error mapper factory is
            // looked up under PoqResultErrorMapper's fully qualified name, with no "Platform"
            // prefix.
            ReviewDetailPagingRepository(
                PoqPagingSourceFactory(
                    apiService = get<ReviewDetailService>(),
                    errorToErrorStringMapperFactory = get(qualifier = named(PoqResultErrorMapper::class.java.name))
                )
            )
        }
        // Only the list mapper is built here, with a custom data lambda that returns null. The
        // other five arguments are resolved by their parameter types, and the named arguments make
        // their order free. There is no "Platform"-named copy of the repository.
        factory<ReviewDetailRepository> {
            PoqReviewDetailRepository(
                networkToDomainReviewDetailListMapper = NetworkReviewDetailMapper(NetworkCustomDataMapper { null }),
                authenticationHeadersFactory = get(),
                reviewDetailPagingSourceFactory = get(),
                networkToDomainReviewDetailDataMapper = get(),
                domainToNetworkReviewDetailMapper = get(),
                reviewDetailApiService = get(),
            )
        }
    }
}
