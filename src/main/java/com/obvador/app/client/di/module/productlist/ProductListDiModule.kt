package com.obvador.app.client.di.module.productlist

import com.obvador.app.client.product.list.adapter.viewholder.factory.ProductListingViewHolderFactory
import com.obvador.app.client.product.list.data.network.api.ProductOpenedApi
import com.obvador.app.client.product.list.data.network.apiservice.ProductOpenedApiService
import com.obvador.app.client.product.list.data.network.mapper.ProductListCustomDataMapper
import com.obvador.app.client.product.list.data.network.repository.SendKlevuProductOpenedEventRepository
import com.obvador.app.client.product.list.domain.factory.PlpItemClickedWorkRequestFactory
import com.obvador.app.client.product.list.domain.factory.PlpItemClickedWorkRequestFactoryImpl
import com.obvador.app.client.product.list.domain.interactor.SendKlevuProductOpenedEventInteractor
import com.obvador.app.client.product.list.domain.interactor.SendKlevuProductOpenedEventInteractorImpl
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.view.product.list.adapter.factory.ListingViewHolderFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every binding here is a factory, so each get() builds a fresh instance and nothing in this
 * module is shared or cached.
 */
val productListModule = module {

    factory<PlpItemClickedWorkRequestFactory> { PlpItemClickedWorkRequestFactoryImpl() }

    factory<SendKlevuProductOpenedEventInteractor> {
        SendKlevuProductOpenedEventInteractorImpl(
            repository = get()
        )
    }

    factory<SendKlevuProductOpenedEventRepository> {
        SendKlevuProductOpenedEventRepository(
            headerProvider = get(),
            getCountryConfig = get(),
            productOpenedService = get(),
        )
    }

    factory<ProductOpenedApiService> {
        ProductOpenedApiService(
            api = get(),
            wrapper = get()
        )
    }

    // A new ProductOpenedApi proxy is created from Retrofit on every resolution, so a Retrofit
    // binding must exist in another loaded module.
    factory<ProductOpenedApi> { get<Retrofit>().create(ProductOpenedApi::class.java) }

    factory<ListingViewHolderFactory> { ProductListingViewHolderFactory() }

    // Only lookups using this exact name get this mapper; an unqualified Mapper<Any, Map<String,
    // Any>> request does not resolve to it.
    factory<Mapper<Any, Map<String, Any>>>(named("productListingCustomMapToAnyMapperName")) { ProductListCustomDataMapper(attributesChecker = get()) }
}
