package com.obvador.platform.view.storeavailability

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityDTO
import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityNavigator
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Store stock from the product page (C12): the store availability module's navigator opens the
 * stock of the selected variant, which the stub server gives per store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreAvailabilityTest {

    private val server = StubServer(0).start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `the stores' stock of the selected size shows`() {
        startKoin {
            modules(storeAvailabilityModule, stubServerModule(server))
        }
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dto = StoreAvailabilityDTO("1001", "1001-red", "1001-red-S", "", "Harbourline", "Home Shirt", listOf("Size" to "S"))

        KoinJavaComponent.get<StoreAvailabilityNavigator>(StoreAvailabilityNavigator::class.java).openStoreAvailability(page, dto)

        val intent = shadowOf(page).nextStartedActivity
        val screen = Robolectric.buildActivity(StoreAvailabilityActivity::class.java, intent).setup().get()
        val stores = screen.requireViewById<LinearLayout>(R.id.storeAvailabilityStores)
        awaitUntil { stores.childCount > 0 }
        assertEquals("Harbourline Home Shirt", screen.requireViewById<TextView>(R.id.storeAvailabilityProduct).text.toString())
        val lines = (0 until stores.childCount).map { (stores.getChildAt(it) as TextView).text.toString() }
        assertEquals("City Centre Store, Northport: 12 in stock", lines.first())
        assertEquals(6, lines.size)
    }
}
