/*
 * Fetches a product from a StubServer through the app's product detail and selection Koin modules
 * and checks how its response maps onto ProductDetail. koin() starts global Koin with those
 * modules, the server module and a StockMapper binding; each test that needs it calls it once, and
 * tearDown stops Koin and the server. A third test maps custom attributes directly, without Koin
 * or the server.
 */
package com.obvador.platform.component.product.detail

import android.app.Application
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.data.di.ProductDetailDataDi
import com.obvador.platform.component.product.detail.domain.di.ProductDetailDomainDi
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import com.obvador.platform.model.StockType
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.stubServerModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import com.obvador.app.client.data.mapper.ProductAttributesChecker
import com.obvador.app.client.product.detail.data.network.mapper.ProductDetailCustomDataMapper
import org.junit.Assert.assertNull

/**
 * The product page's data: the app's product detail modules fetch a product from the stub
 * server by its id and map it, with its sizes, prices, stock and preselected colour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailChainTest {

    /**
     * One server for each test instance.
     */
    private val server = StubServer(0).start()

    /**
     * stopKoin runs first so that the next test's koin() can start a new global context.
     */
    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * A second call within the same test would throw, because the global context is already
     * started.
     */
    private fun koin(): Koin = startKoin {
        modules(
            SelectionDiModule.module,
            ProductDetailDataDi.module,
            ProductDetailDomainDi.module,
            stubServerModule(server),
            module { single<StockMapper> { StockStatusMapper() } }
        )
    }.koin

    /**
     * Product "1001" as the server returns it, mapped through the whole chain.
     */
    @Test
    fun `a product opens with its brand, sizes, prices, stock and preselected colour`() {
        val result = koin().get<GetProductDetail>().execute(Reference.Product("1001")).blockingGet()

        val product: ProductDetail = (result as PoqResult.Success).value
        assertEquals("Harbourline", product.brand)
        // The second form, index 1, lists the sizes in the server's order.
        assertEquals(listOf("XS", "S", "M", "L", "XL", "XXL"), product.forms[1].map { it.value })
        assertEquals(listOf("red"), product.preselectedForms.map { it.id })
        // Every variant carries the same regular price of 75 and no sale price.
        assertTrue(product.variants.all { it.price == Price.Amount.RegularPrice(75f) })
        // single() requires exactly one variant whose name ends in " M", and that one must be out
        // of stock.
        assertEquals(StockType.OutOfStock, product.variants.single { it.name.endsWith(" M") }.stock.stockType)
        // The default variant is the first one in list order that is not out of stock, so the
        // out-of-stock size is skipped.
        assertEquals(product.variants.first { it.stock.stockType != StockType.OutOfStock }.id, product.defaultVariantId)
    }

    @Test
    fun `an unknown product is a failure`() {
        // An id the server does not know ends as a Failure result, not an error thrown from
        // blockingGet.
        val result = koin().get<GetProductDetail>().execute(Reference.Product("no-such-product")).blockingGet()

        assertTrue(result is PoqResult.Failure)
    }

    /**
     * An empty badge hex maps to null, while the badge text beside it is kept.
     */
    @Test
    fun `a product whose badge colour is left empty maps with its badge text and no colour`() {
        val customData = ProductDetailCustomDataMapper(ProductAttributesChecker())
            .map(mapOf("customAttributes" to mapOf("app_badge_text" to "New", "app_badge_hex" to "")))

        assertEquals("New", customData.appBadgeText)
        assertNull(customData.appBadgeHex)
    }
}
