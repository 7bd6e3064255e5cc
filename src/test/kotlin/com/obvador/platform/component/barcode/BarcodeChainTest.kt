/*
 * Looks up barcodes end to end without Android. The interactor is built once per test instance
 * from a Retrofit BarcodeApi on the stub server and an API service that turns thrown errors into
 * PoqError.Message. A header provider that maps every user to null and a list mapper that hands on
 * each product's custom data as a map complete it. The test asks for one catalogue code and one
 * short unknown code and blocks on each Single.
 */
package com.obvador.platform.component.barcode

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.barcode.data.datasource.network.api.BarcodeApi
import com.obvador.platform.component.barcode.data.datasource.network.apiservice.BarcodeApiServiceImpl
import com.obvador.platform.component.barcode.data.datasource.network.mapper.BarcodeListMapper
import com.obvador.platform.component.barcode.data.datasource.network.mapper.ProductDetailIdsMapperImpl
import com.obvador.platform.component.barcode.data.repository.BarcodeRepositoryImpl
import com.obvador.platform.component.barcode.domain.interactor.BarcodeInteractorImpl
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * Barcode to product: a scanned or typed code goes from the barcode interactor to
 * GET search?barcode= on the stub server; a catalogue product's code gives the ids that open that
 * product, an unknown code gives "nothing found".
 */
class BarcodeChainTest {

    private val server = StubServer(0).start()

    /**
     * A property, so it is built against this instance's server before the test body runs.
     */
    private val interactor = BarcodeInteractorImpl(
        BarcodeRepositoryImpl(
            BarcodeApiServiceImpl(
                Retrofit.Builder().baseUrl(server.baseUrl())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(BarcodeApi::class.java),
                DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                    // Failures become PoqError.Message with the throwable's message, or empty text
                    // when it has none.
                    override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
                })
            ),
            HeaderProviderImpl(object : Mapper<String?, UserId> {
                // Every user maps to null, so no user token goes into the headers.
                override fun map(origin: UserId): String? = null
            }),
            BarcodeListMapper(ProductDetailIdsMapperImpl(object : Mapper<Any, Map<String, Any>?> {
                // Hands a product's custom data on as a map, with null becoming an empty map.
                override fun map(origin: Map<String, Any>?): Any = origin.orEmpty()
            }))
        ),
        object : GetCountryConfig {
            // The same GB and GBP country config, with appId 1, for every lookup.
            override fun invoke() = CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB")
        }
    )

    @After
    fun stop() = server.stop()

    @Test
    fun `a catalogue product's barcode gives that product, an unknown one nothing`() {
        // A hit is a Success whose value carries the product's id and name; a Failure would end
        // the test with a ClassCastException here.
        val found = (interactor.lookupBarcode("5000000001004").blockingGet() as PoqResult.Success).value
        assertEquals("1004", found.id)
        assertEquals("Away Shirt", found.name)

        // An unknown code comes back as a Failure whose error is BarcodeError.Empty, not as an
        // empty Success.
        val unknown = interactor.lookupBarcode("123").blockingGet()
        assertEquals(BarcodeError.Empty, (unknown as PoqResult.Failure).error)
    }
}
