/*
 * Checks that a URL-driven product list fetch returns the page of listings named by a relative
 * URL. The test assembles the chain by hand: a Retrofit ProductListApi at a StubServer wrapped in
 * ProductListNetworkService, listing and list-data mappers, and PoqProductListRepository, which
 * ProductListByUrlInteractorImpl calls with a country config. The search URL asks for ascending
 * price, and the assertions check the item count, that every listing has a name and product id,
 * the price order and the presence of that sort option. It runs under plain JUnit, with no
 * Robolectric runner and no Koin.
 */
package com.obvador.platform.component.product.list

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.list.data.datasource.network.api.ProductListApi
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListNetworkService
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingRepository
import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomFilterOptionToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomReferenceToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DefaultProductListRequestMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.EmptyMapMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.FilterOptionListToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ListingReferenceToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterListMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterValueMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingPriceMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListDataMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListPageMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkProductListResultMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkReviewMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToCustomFilterOptionMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkVariantGroupMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.SkipToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.StringIdentityMapper
import com.obvador.platform.component.product.list.data.repository.PoqProductListRepository
import com.obvador.platform.component.product.list.domain.interactor.ProductListByUrlInteractorImpl
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.sort.data.datasource.network.mapper.CustomDataMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionListMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.NetworkToDomainSortOptionMapperImpl
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapperImpl
import com.obvador.platform.pagination.pagingsource.PoqPagingSourceFactory
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** A URL product carousel shows the listings of the page its banner's URL names. */
class ProductListByUrlInteractorTest {

    /**
     * A new server for each test instance; stop() shuts it down after the test.
     */
    private val server = StubServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun `the carousel URL gives its page of listings`() {
        // Passes custom maps through unchanged as Any; reused for every custom-data slot below.
        val anyMapper = object : Mapper<Any, Map<String, Any>> {
            override fun map(origin: Map<String, Any>): Any = origin
        }
        // Maps any form list, including null, to an empty list, so listings come back with no
        // selectable forms.
        val noForms = object : Mapper<List<List<SelectableForm>>, List<NetworkFormList>?> {
            override fun map(origin: List<NetworkFormList>?): List<List<SelectableForm>> = emptyList()
        }
        // No OkHttpClient is set, so Retrofit builds a default one.
        val service = ProductListNetworkService(
            Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ProductListApi::class.java),
            DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                // A failure's message becomes the PoqError text, with an empty string when the
                // throwable has no message.
                override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
            }),
            DefaultProductListRequestMapper(
                ListingReferenceToNetworkMapper(CustomReferenceToNetworkMapper()), SortOptionToQueryMapperImpl(),
                FilterOptionListToNetworkMapper(CustomFilterOptionToNetworkMapper()), SkipToNetworkMapper(), EmptyMapMapper()
            )
        )
        // The same listing mapper serves the repository directly and, wrapped in SafeListMapper,
        // the page mapper below, so single listings and page listings map alike.
        val listingMapper = NetworkListingMapper(
            NetworkReviewMapper(), SafeListMapper(StringIdentityMapper()), noForms,
            SafeListMapper(NetworkVariantGroupMapper(NetworkListingPriceMapper())), NetworkListingPriceMapper(), anyMapper
        )
        // Maps filters and sort options of a page; the repository and the page mapper share this
        // one instance.
        val dataMapper = NetworkProductListDataMapper(
            NetworkFilterListMapper(NetworkFilterMapper(SafeListMapper(NetworkFilterValueMapper(anyMapper)), NetworkToCustomFilterOptionMapper(), anyMapper, anyMapper, anyMapper)),
            NetworkToDomainSortOptionListMapperImpl(NetworkToDomainSortOptionMapperImpl(CustomDataMapperImpl())),
            anyMapper
        )
        val repository = PoqProductListRepository(
            object : HeaderProvider {
                // Only the app id and app identifier become headers; every other argument is left
                // out.
                override fun createHeaders(
                    appId: String, appIdentifier: String, versionCode: String?, poqUserId: String?, user: UserId?,
                    currencyCode: String?, countryIsoCode: String?, locale: String?, acceptVersion: String?
                ) = mapOf("Poq-App-Id" to appId, "Poq-App-Identifier" to appIdentifier)
            },
            listingMapper,
            PoqPagingSourceFactory(service, object : Mapper<String, PoqError> {
                // Turns a paging error into text with its toString.
                override fun map(origin: PoqError) = origin.toString()
            }),
            service,
            dataMapper,
            ProductListPagingRepository(),
            NetworkProductListResultMapper(NetworkProductListPageMapper(SafeListMapper(listingMapper), dataMapper))
        )
        // The country config gives appId 1 and identifier "app", which the header provider above
        // sends.
        val interactor = ProductListByUrlInteractorImpl(repository, object : GetCountryConfig {
            override fun invoke() = CountryConfig(appId = 1, appIdentifier = "app")
        })

        // A relative path with its query string, resolved against the server's base URL; the cast
        // throws on a Failure.
        val page = (interactor.execute("/search?q=redwell&sort=price-asc").blockingGet() as PoqResult.Success).value

        // The reported item count and the number of listings received must both be 10, so the page
        // holds the whole result.
        assertEquals(10, page.productListData.numberOfItems)
        assertEquals(10, page.listingList.size)
        assertTrue(page.listingList.all { it.name.isNotEmpty() && it.productId.isNotEmpty() })
        // A missing priceToPay counts as 0, so such listings would have to come first. For
        // example, [5.0, 9.0, 12.0] equals its sorted copy, while [9.0, 5.0] would fail.
        val prices = page.listingList.map { it.pricing.priceToPay ?: 0f }
        assertEquals(prices.sorted(), prices)
        // The sort requested in the URL must appear among the page's sort options.
        assertTrue(page.productListData.sortOptions.any { it.id == "price-asc" })
    }
}
