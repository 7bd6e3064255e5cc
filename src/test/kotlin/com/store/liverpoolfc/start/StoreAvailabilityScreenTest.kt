package com.store.liverpoolfc.start

import android.widget.LinearLayout
import android.widget.TextView
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.obvador.platform.view.storeavailability.StoreAvailabilityActivity
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Store stock from the product page (C12): the page's store availability button opens the stock of the selected
 * variant, which the stub server gives per store.
 */
@RunWith(PhoneStartRunner::class)
class StoreAvailabilityScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the page's store availability button shows the stores' stock`() {
        pickCountry()
        val app = RuntimeEnvironment.getApplication()
        // a one-colour, one-size bag: its only variant is selected as the page opens
        val intent = ProductDetailActivity.createIntent(app, ProductDetailArgs.create("1034", source = "plp", url = null))
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        awaitUntil("the page shows the product") { page.findViewById<TextView>(R.id.id_description).text.isNotEmpty() }

        page.findViewById<TextView>(R.id.storeAvailabilityButton).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(StoreAvailabilityActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(StoreAvailabilityActivity::class.java, next).setup().get()
        val stores = screen.requireViewById<LinearLayout>(R.id.storeAvailabilityStores)
        awaitUntil("the stores' stock shows") { stores.childCount > 0 }
        assertEquals("Anchorfield Kit Bag Black One size", screen.requireViewById<TextView>(R.id.storeAvailabilityProduct).text.toString())
        val lines = (0 until stores.childCount).map { (stores.getChildAt(it) as TextView).text.toString() }
        assertEquals("City Centre Store, Northport: 14 in stock", lines.first())
        assertEquals(6, lines.size)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
