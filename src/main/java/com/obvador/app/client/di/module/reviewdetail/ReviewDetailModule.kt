/*
 * Binds the review detail request mapper to its implementation, which is built with a
 * sort-option-to-query mapper taken from the Koin container.
 */
package com.obvador.app.client.di.module.reviewdetail

import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewsRequestMapper
import com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper.NetworkReviewsRequestMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin definitions of the review detail network mapper for dependency injection
 */
val reviewDetailModule: Module = module {
    // A factory yields a new mapper on each lookup, and SortOptionToQueryMapper must be registered
    // in another loaded module.
    factory<NetworkReviewsRequestMapper> {
        NetworkReviewsRequestMapperImpl(get<SortOptionToQueryMapper>())
    }
}
