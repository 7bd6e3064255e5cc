package com.obvador.platform.component.webcheckout.data.di

import com.obvador.platform.component.webcheckout.data.datasource.network.api.WebCheckoutApi
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiService
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiServiceImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Web checkout API and service, each registered unqualified and under "Platform" + its class name.
 */
object WebCheckoutDataDi {

    val module = module {
        single<WebCheckoutApi> { get<Retrofit>().create(WebCheckoutApi::class.java) }
        factory<WebCheckoutApiService> { WebCheckoutApiServiceImpl(get(), get()) }
        factory<WebCheckoutApiService>(named("Platform" + WebCheckoutApiService::class.java.name)) {
            WebCheckoutApiServiceImpl(get(), get())
        }
    }
}
