/*
 * Drives the product page and the store stock screen inside the booted app, against the shared
 * stub server that starts once before the class. Each test opens a product page through openPage
 * and clicks its store availability button. stockScreen then builds the Activity that the click
 * started and waits for its store lines. The size test adds a step between the click and
 * stockScreen: it finds the size sheet in a child fragment manager, lays it out and taps M. Koin
 * is stopped after each test so the next test's boot can start its own global context.
 */
package com.store.liverpoolfc.start

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.formselection.form.picker.view.listtext.ui.PoqFormPickerTextBottomSheetFragment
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
 * Store stock from the product page: the page's store availability button opens the stock of the selected
 * variant, which the stub server gives per store; with the size not yet picked, it asks for the size first.
 */
@RunWith(PhoneStartRunner::class)
class StoreAvailabilityScreenTest {

    @After
    fun stop() {
        // Without this, the next test's app boot would meet a Koin context that is already
        // started.
        stopKoin()
    }

    @Test
    fun `the page's store availability button shows the stores' stock`() {
        // a one-colour, one-size bag: its only variant is selected as the page opens
        openPage("1034").findViewById<TextView>(R.id.storeAvailabilityButton).performClick()

        // stockScreen takes the next started intent, so it has to run after the click; the same
        // intent can't be read a second time.
        val (screen, stores) = stockScreen()
        assertEquals("Anchorfield Kit Bag Black One size", screen.requireViewById<TextView>(R.id.storeAvailabilityProduct).text.toString())
        val lines = (0 until stores.childCount).map { (stores.getChildAt(it) as TextView).text.toString() }
        assertEquals("City Centre Store, Northport: 14 in stock", lines.first())
        // The first line is the City Centre store with 14, and six stores are listed in all.
        assertEquals(6, lines.size)
    }

    @Test
    fun `with no size picked, the button asks for a size and opens the picked size's stock`() {
        // one colour, six sizes: the size is left to pick
        val page = openPage("1015")
        page.findViewById<TextView>(R.id.storeAvailabilityButton).performClick()
        var size: View? = null
        awaitUntil("the size picker shows size M") {
            // The sheet is held by a child fragment manager of one of the page's fragments, so the
            // top-level fragments alone don't contain it.
            val sheet = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<PoqFormPickerTextBottomSheetFragment>().firstOrNull()?.dialog?.window?.decorView
            // The sheet's window has no size until it is measured and laid out here: exactly 1080
            // wide and up to 1920 high. runCatching turns a sheet that isn't ready yet into null,
            // so the wait goes round again.
            sheet?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            sheet?.layout(0, 0, 1080, sheet.measuredHeight)
            size = sheet?.let { runCatching { tapTarget(it, "M") }.getOrNull() }
            size != null
        }
        // Choosing M completes the selection, and the page then starts the stock screen that
        // stockScreen reads.
        size!!.performClick()

        val (screen, stores) = stockScreen()
        assertEquals("Colour: Grey, Size: M", screen.requireViewById<TextView>(R.id.storeAvailabilityForms).text.toString())
        assertEquals("City Centre Store, Northport: 20 in stock", (stores.getChildAt(0) as TextView).text.toString())
    }

    private fun openPage(productId: String): ProductDetailActivity {
        // A country is picked before the page is built.
        pickCountry()
        val intent = ProductDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ProductDetailArgs.create(productId, source = "plp", url = null))
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        // The description only fills in once the product has come from the stub server, so the
        // button is clicked only after this.
        awaitUntil("the page shows the product") { page.findViewById<TextView>(R.id.id_description).text.isNotEmpty() }
        return page
    }

    /** The stock screen that the page started, with its stores' lines shown. */
    private fun stockScreen(): Pair<StoreAvailabilityActivity, LinearLayout> {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // If nothing was started, the null class name fails this assert instead of a crash inside
        // buildActivity.
        assertEquals(StoreAvailabilityActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(StoreAvailabilityActivity::class.java, next).setup().get()
        val stores = screen.requireViewById<LinearLayout>(R.id.storeAvailabilityStores)
        // The store lines are added as children once the stock arrives, so an empty layout means
        // it is still loading.
        awaitUntil("the stores' stock shows") { stores.childCount > 0 }
        return screen to stores
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // This makes sure the server is running before any test in the class.
            StubServer.shared()
        }
    }
}
