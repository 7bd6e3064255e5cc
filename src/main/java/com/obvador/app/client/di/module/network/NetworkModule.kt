/*
 * Registers the app's networking objects with Koin: one interceptor list that joins a
 * platform-provided list with a Chucker interceptor, API interfaces created from a shared Retrofit
 * instance, and service implementations built on those APIs. Retrofit and the platform interceptor
 * list are not defined here, so they must be registered elsewhere.
 */
package com.obvador.app.client.di.module.network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.obvador.app.client.data.datasource.network.api.CountryConfigApi
import com.obvador.app.client.data.datasource.network.api.CustomAccountApi
import com.obvador.app.client.data.datasource.network.apiservice.CountryConfigService
import com.obvador.app.client.data.datasource.network.apiservice.CountryConfigServiceImpl
import com.obvador.app.client.data.datasource.network.apiservice.CustomAccountService
import com.obvador.app.client.data.datasource.network.apiservice.CustomAccountServiceImpl
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    /*Interceptor*/

    val listInterceptorName = named("listInterceptorName")

    // The platform list is fetched under a qualifier made from this name's value, the word
    // Platform and the List class name. The Chucker interceptor is placed at the end of the list.
    single<List<Interceptor>>(listInterceptorName) {
        (get<List<Interceptor>>(named("${listInterceptorName.value}Platform" + List::class.java.name))) + get<ChuckerInterceptor>()
    }

    /*Chucker*/

    single<ChuckerInterceptor> {
        ChuckerInterceptor.Builder(androidApplication()).build()
    }

    /*CustomAccountService*/

    single {
        get<Retrofit>().create(CustomAccountApi::class.java)
    }

    // A factory, so each injection gets a new service around the single API instance; the third
    // argument is the named login result mapper.
    factory<CustomAccountService> {
        CustomAccountServiceImpl(get(), get(),
            get(named("networkResultToPoqResultLoginMapperName")))
    }

    /*CountryConfigService*/

    single {
        // Kept as a Lazy, so Retrofit is fetched and the API proxy created only on first access,
        // not when this singleton is built.
        lazy {
            get<Retrofit>().create(CountryConfigApi::class.java)
        }
    }

    factory<CountryConfigService> {
        CountryConfigServiceImpl(get())
    }
}
