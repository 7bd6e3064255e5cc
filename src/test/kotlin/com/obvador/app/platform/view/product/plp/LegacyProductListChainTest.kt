package com.obvador.app.platform.view.product.plp

import android.app.Application
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.interactor.product.CategoryProductSearch
import com.obvador.app.platform.domain.mapper.SummaryMapper
import com.obvador.app.platform.domain.models.FeatureConfig
import com.obvador.app.platform.domain.models.OrderItem
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.models.ProductPage
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.model.AppConfig
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The legacy product list of a category: the category search that the
 * legacy list's presenter runs, with the filtered-result repository that the app's catalogue data
 * module gives, against the stub server's legacy product endpoint; a sort by price, page by page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyProductListChainTest {

    private val server = StubServer(0).start()

    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PoqApplication().getModules() + stubServerModule(server, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) + module {
            // the app id and api filter from the app's resources, as PoqApplication.getAppConfig reads them
            factory {
                val app = RuntimeEnvironment.getApplication()
                AppConfig(app.resources.getInteger(R.integer.app_id), app.getString(R.string.api_filter), "GB", "%s", "-%s", false, false, 2)
            }
            // the app's default feature settings (static filters), as the platform's settings module gives them once it builds
            factory<FeatureConfigRepository> {
                object : FeatureConfigRepository {
                    override fun getFeatureConfig() = FeatureConfig()
                }
            }
        })
    }.koin

    /** As the legacy list's Dagger module builds it, from the repositories that Koin gives. */
    private val search = CategoryProductSearch(koin.get(), koin.get(), SummaryMapper())

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** The list screen's request: its sort type, sort order and page, as ProductListActivity.getListParams builds it. */
    private fun page(page: Int): ProductPage {
        var result: Result<ProductPage>? = null
        val request = OrderItem.builder().discount(PRICE).price(ASCENDING).quantity(page).build()
        val subscription = search.getCategoryProducts(CATEGORY, request).subscribe { result = it }
        awaitUntil("page $page in time") { result != null }
        subscription.dispose()
        assertTrue(result!!.message.orEmpty(), result!!.isSuccess)
        return result!!.data!!
    }

    @Test
    fun categoryPagesSortedByPrice() {
        val first = page(1)
        val second = page(2)
        assertEquals(1, first.paging.currentPage)
        assertEquals(2.0, first.paging.totalPages, 0.0)
        val products = first.products + second.products
        assertEquals(13, products.size)
        assertEquals(13, products.map { it.id }.toSet().size)
        val prices = products.map { it.productPrice.specialPrice }
        assertEquals(prices.sorted(), prices)
        assertTrue(first.filters!!.brands.isNotEmpty())
    }

    private companion object {
        const val CATEGORY = 1
        const val PRICE = 2
        const val ASCENDING = 2
    }
}
