package com.obvador.platform.view.storeavailability

import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityNavigator
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The store availability module: its navigator, which the product page looks for, and its stock call.
 */
val storeAvailabilityModule = module {
    factory<StoreAvailabilityNavigator> { StoreAvailabilityNavigatorImpl() }
    factory<StoreStockApi> { get<Retrofit>().create(StoreStockApi::class.java) }
}
