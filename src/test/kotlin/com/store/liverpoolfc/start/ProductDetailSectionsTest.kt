package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.client.view.product.detail.ui.LiverpoolFCProductDetailView
import com.obvador.app.client.view.recommendations.RecommendationsCarouselView
import com.obvador.core.ui.view.price.PoqPriceView
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The product page and its sections (C5): the app opens a product's page, its client view loads the product from
 * the server through the page's view model, and the sections bound to it show the product.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailSectionsTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    private fun openPage(productId: String): View {
        val app = RuntimeEnvironment.getApplication()
        val intent = ProductDetailActivity.createIntent(app, ProductDetailArgs.create(productId, source = "plp", url = null))
        return Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().window.decorView
    }

    @Test
    fun `a product's page shows its description and price`() {
        val page = openPage("1001")

        assertNotNull(page.find(LiverpoolFCProductDetailView::class.java))
        val description = page.findViewById<TextView>(R.id.id_description)
        awaitUntil("the description shows") { description.text.isNotEmpty() }
        assertEquals("Home Shirt made up for the stub catalogue. Soft, light and easy to care for.", description.text.toString())
        assertNotNull(page.find(PoqPriceView::class.java))
    }

    @Test
    fun `a product's page shows its recommendations`() {
        val page = openPage("1001")

        awaitUntil("the page shows its recommended products") {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 20000)
            (page.find(RecommendationsCarouselView::class.java)?.let(::findList)?.adapter?.itemCount ?: 0) > 0
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
