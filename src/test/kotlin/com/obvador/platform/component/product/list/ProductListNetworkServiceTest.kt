package com.obvador.platform.component.product.list

import androidx.paging.PagingSource
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.list.data.datasource.network.api.ProductListApi
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListNetworkService
import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomFilterOptionToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.CustomReferenceToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.DefaultProductListRequestMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.EmptyMapMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.FilterOptionListToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.ListingReferenceToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterListMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkFilterValueMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToCustomFilterOptionMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.SkipToNetworkMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.FilterMultiSelectionItem
import com.obvador.platform.component.product.list.domain.model.FilterOption
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapperImpl
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.pagination.pagingsource.PoqPagingSource
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The product list (C2), its filters (C3) and sort (C4), asked of the stub server through the list's network service. */
class ProductListNetworkServiceTest {

    private val server = StubServer(0).start()

    private val service = ProductListNetworkService(
        Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ProductListApi::class.java),
        DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError = PoqError.Message(origin.message.orEmpty())
        }),
        DefaultProductListRequestMapper(
            ListingReferenceToNetworkMapper(CustomReferenceToNetworkMapper()),
            SortOptionToQueryMapperImpl(),
            FilterOptionListToNetworkMapper(CustomFilterOptionToNetworkMapper()),
            SkipToNetworkMapper(),
            EmptyMapMapper()
        )
    )

    @After
    fun stop() = server.stop()

    private fun request(
        filters: List<FilterOption> = emptyList(),
        sort: SortOption? = null,
        reference: ListingReference = ListingReference.CategoryReference("3")
    ) = GetProductListRequest(reference, sort, filters, 0, null)

    private fun firstPage(request: GetProductListRequest): NetworkProductList =
        (service.getFirstPage(emptyMap(), request).blockingGet() as PoqResult.Success).value

    private fun price(listing: NetworkListing) = listing.priceRange?.now?.min ?: 0f

    @Test
    fun `scrolling loads the next page of a search`() = runBlocking {
        // The server finds 13 products for the brand and pages them by 12.
        val source = PoqPagingSource(service, emptyMap(), request(reference = ListingReference.KeywordReference("harbourline")), object : Mapper<String, PoqError> {
            override fun map(origin: PoqError) = origin.toString()
        })

        val first = source.load(PagingSource.LoadParams.Refresh(null, 12, false)) as PagingSource.LoadResult.Page
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 12, false)) as PagingSource.LoadResult.Page

        assertEquals(12, first.data.size)
        assertEquals(1, next.data.size)
        assertTrue(next.data.none { n -> first.data.any { it.id == n.id } })
        assertNotNull(next.prevKey)
    }

    @Test
    fun `a colour filter narrows the list to what the server finds`() {
        val colours = FilterOption.MultiSelectionFilterOption(
            "colours", "Colour",
            listOf(FilterMultiSelectionItem("black", "Black", 0, null), FilterMultiSelectionItem("navy", "Navy", 0, null)),
            null
        )
        val page = firstPage(request(filters = listOf(colours)))

        assertEquals(6, page.pagination?.numberOfItems)
        assertEquals(6, page.data?.size)
        // The filters of the answer reach the domain, with the values the server counted.
        val anyMapper = object : Mapper<Any, Map<String, Any>> {
            override fun map(origin: Map<String, Any>): Any = origin
        }
        val filters = NetworkFilterListMapper(
            NetworkFilterMapper(SafeListMapper(NetworkFilterValueMapper(anyMapper)), NetworkToCustomFilterOptionMapper(), anyMapper, anyMapper, anyMapper)
        ).map(page.filters)
        val colourFilter = filters.filterIsInstance<FilterOption.MultiSelectionFilterOption>().first { it.id == "colours" }
        assertTrue(colourFilter.multiSelectionItemList.any { it.id == "black" && it.itemsCount > 0 })
    }

    @Test
    fun `a sort option orders the list as the server sorts it`() {
        val cheapestFirst = firstPage(request(sort = SortOption("price-asc", "Price: low to high"))).data!!.map(::price)
        val dearestFirst = firstPage(request(sort = SortOption("price-desc", "Price: high to low"))).data!!.map(::price)

        assertEquals(cheapestFirst.sorted(), cheapestFirst)
        assertEquals(dearestFirst.sortedDescending(), dearestFirst)
        assertTrue(cheapestFirst != dearestFirst)
    }
}
