/*
 * Wires SendKlevuProductOpenedEventInteractorImpl through its repository and
 * ProductOpenedApiService to a Retrofit client aimed at a StubServer, with inline header, country
 * config and error mapping objects. Sending a map of product attributes must finish with
 * Success(Unit), and the server must have recorded exactly that map as the only product-opened
 * event it received. The server starts with the test instance and stops after the test.
 */
package com.obvador.app.client.product.list

import com.obvador.app.client.product.list.data.network.api.ProductOpenedApi
import com.obvador.app.client.product.list.data.network.apiservice.ProductOpenedApiService
import com.obvador.app.client.product.list.data.network.repository.SendKlevuProductOpenedEventRepository
import com.obvador.app.client.product.list.domain.interactor.SendKlevuProductOpenedEventInteractorImpl
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.domain.model.UserId
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** A product card tap posts the listing's attributes to the server as a product-opened event. */
class SendKlevuProductOpenedEventRepositoryTest {

    private val server = StubServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the product-opened event reaches the server`() {
        val interactor = SendKlevuProductOpenedEventInteractorImpl(
            SendKlevuProductOpenedEventRepository(
                object : HeaderProvider {
                    // Returns only the two app headers, filled from the appId and appIdentifier
                    // the repository passes in.
                    override fun createHeaders(
                        appId: String, appIdentifier: String, versionCode: String?, poqUserId: String?, user: UserId?,
                        currencyCode: String?, countryIsoCode: String?, locale: String?, acceptVersion: String?
                    ) = mapOf("Poq-App-Id" to appId, "Poq-App-Identifier" to appIdentifier)
                },
                object : GetCountryConfig {
                    // A fixed country config: appId 1 and appIdentifier "app" are the values the
                    // header provider above can echo, and the currency is GBP.
                    override fun invoke() = CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP")
                },
                ProductOpenedApiService(
                    Retrofit.Builder().baseUrl(server.baseUrl())
                        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build().create(ProductOpenedApi::class.java),
                    DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                        // A failed call becomes PoqError.Message with the throwable's text, so it
                        // would show as a result unequal to Success(Unit) in the first assertion.
                        override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
                    })
                )
            )
        )

        // blockingGet waits on this thread for the HTTP call to finish, so the server has recorded
        // the post before the assertions read it.
        val result = interactor.send(mapOf("klevu_productId" to "1001", "klevu_productName" to "Zip Hoodie")).blockingGet()

        assertEquals(PoqResult.Success(Unit), result)
        // productsOpened holds each body the server received, in order; one map equal to the input
        // means a single post with the attributes unchanged.
        assertEquals(listOf(mapOf("klevu_productId" to "1001", "klevu_productName" to "Zip Hoodie")), server.productsOpened())
    }
}
