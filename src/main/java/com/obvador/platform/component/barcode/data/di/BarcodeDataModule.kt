/*
 * Declares the barcode data layer's Koin module: BarcodeApi from Retrofit, its service, the
 * product-id and barcode mappers and the repository, exposed through getModule. The API is a
 * single; the rest are factories whose arguments resolve by constructor type.
 */
package com.obvador.platform.component.barcode.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.barcode.data.datasource.network.api.BarcodeApi
import com.obvador.platform.component.barcode.data.datasource.network.apiservice.BarcodeApiService
import com.obvador.platform.component.barcode.data.datasource.network.apiservice.BarcodeApiServiceImpl
import com.obvador.platform.component.barcode.data.datasource.network.mapper.BarcodeListMapper
import com.obvador.platform.component.barcode.data.datasource.network.mapper.BarcodeMapper
import com.obvador.platform.component.barcode.data.datasource.network.mapper.ProductDetailIdsMapper
import com.obvador.platform.component.barcode.data.datasource.network.mapper.ProductDetailIdsMapperImpl
import com.obvador.platform.component.barcode.data.repository.BarcodeRepositoryImpl
import com.obvador.platform.component.barcode.domain.repository.BarcodeRepository
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module of the barcode component's data: the API, its service, the mappers and the repository.
 */
object BarcodeDataModule {

    /**
     * Private, so callers reach it only through getModule.
     */
    private val module = module {
        single<BarcodeApi> { get<Retrofit>().create(BarcodeApi::class.java) }
        factory<BarcodeApiService> { BarcodeApiServiceImpl(get(), get()) }
        factory<ProductDetailIdsMapper> {
            // The product's custom data is handed on as the server sent it.
            ProductDetailIdsMapperImpl(object : Mapper<Any, Map<String, Any>?> {
                // Null custom data becomes an empty map; otherwise the same map object is
                // returned. So null gives {}, a map with one entry gives that same map, and this
                // mapper never returns null.
                override fun map(origin: Map<String, Any>?): Any = origin ?: emptyMap<String, Any>()
            })
        }
        factory<BarcodeMapper> { BarcodeListMapper(get()) }
        factory<BarcodeRepository> { BarcodeRepositoryImpl(get(), get(), get()) }
    }

    /**
     * Returns the same Module object on every call, so loading it twice hands Koin the same
     * definitions twice.
     */
    fun getModule() = module
}
