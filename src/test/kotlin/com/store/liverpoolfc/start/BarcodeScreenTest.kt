/*
 * Tests the barcode flow by building each screen with Robolectric and reading the activity it
 * starts from that screen's shadow. The scanner's reading comes from PlayServicesScannerStandIn:
 * openScanner sets nextReading before the scanner screen is built, so each scanner test chooses
 * its code up front. Choreographer frames are paused for every test and resumed afterwards.
 * Results are awaited with awaitUntil, or with awaitFrames for the scanner screen, whose texts are
 * read with composeTexts. The stub server is reset before each test and Koin is stopped after it.
 */
package com.store.liverpoolfc.start

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.platform.component.barcode.domain.analytics.ScanType
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerLifecycle
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.barcodescanner.R
import com.obvador.platform.view.barcodescanner.view.BarcodeManualActivity
import com.obvador.platform.view.barcodescanner.view.BarcodeScannerActivity
import com.obvador.platform.view.barcodescanner.viewmodel.BarcodeScannerViewModel
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/**
 * Barcode to product as the booted app joins it: the barcode initializer gives the search screen's barcode
 * icon its scanner screen, and a barcode searched on the manual screen opens that product's page; the scan link opens the
 * scanner screen, and a barcode that the scanner (Play services', a stand-in here) returns opens that product's page, or
 * says that no product has it.
 */
@RunWith(PhoneStartRunner::class)
class BarcodeScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
        // The scanner screen's progress indicator animates for ever: with frames held, idling the main looper ends.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        // Frames are resumed before Koin stops, so the pause does not carry into the next test.
        ShadowChoreographer.setPaused(false)
        stopKoin()
    }

    @Test
    fun `the barcode icon opens the scanner and a typed barcode opens its product`() {
        val manual = Robolectric.buildActivity(BarcodeManualActivity::class.java, BarcodeManualActivity.createIntent(app)).setup().get()
        // Starting the scanner lifecycle from the manual screen starts the scanner activity,
        // checked before the manual screen's own search is driven.
        GlobalContext.get().get<BarcodeScannerLifecycle>().start(manual)
        assertEquals(BarcodeScannerActivity::class.java.name, shadowOf(manual).nextStartedActivity.component!!.className)

        // Idling lets the manual screen attach its current navigation child fragment, whose view
        // model is read next.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(manual.getCurrentNavChildFragment()!!)[BarcodeScannerViewModel::class.java as Class<ViewModel>] as BarcodeScannerViewModel
        // as the manual screen's search button does
        assertTrue(viewModel.validateBarcode("5000000001004"))
        viewModel.scanBarcode("5000000001004", ScanType.MANUAL)
        // The lookup runs asynchronously, so the page opens only after it answers.
        awaitUntil("the product page opens") { shadowOf(manual).peekNextStartedActivity() != null }
        assertEquals(ProductDetailActivity::class.java.name, shadowOf(manual).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the scan link opens the scanner and a scanned barcode opens its product`() {
        val screen = Robolectric.buildActivity(BarcodeManualActivity::class.java, BarcodeManualActivity.createIntent(app)).setup().get()
        // The navigator takes the screen as its Koin parameter and starts the scanner from it for
        // the scan link.
        GlobalContext.get().get<DeepLinkNavigator> { parametersOf(screen) }.navigate(screen, DeepLink.ScanDeepLink)
        val scan = shadowOf(screen).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, scan.component!!.className)

        // The same barcode that the manual test types, here delivered as the scanner's reading.
        val scanner = openScanner("5000000001004", scan)
        awaitFrames("the product page opens") { shadowOf(scanner).peekNextStartedActivity() != null }
        val page = shadowOf(scanner).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, page.component!!.className)
        val args = page.getParcelableExtra<ProductDetailArgs>("args")!!
        // The page is opened for product 1004, with scan as its source.
        assertEquals("1004" to "scan", args.productId to args.source)
    }

    @Test
    fun `a scanned barcode of no product says so`() {
        val scanner = openScanner("5000000009999", BarcodeScannerActivity.createIntent(app))
        // No product has this barcode, so the scanner shows its empty title and starts no
        // activity.
        val notFound = app.getString(R.string.barcode_scanner_empty_title)
        awaitFrames("the screen says no product has it") { notFound in composeTexts(scanner.window.decorView) }
        assertNull(shadowOf(scanner).peekNextStartedActivity())
    }

    @Test
    fun `a scanned code that the lookup refuses shows the error screen`() {
        val scanner = openScanner("not-a-barcode", BarcodeScannerActivity.createIntent(app))
        // The lookup refuses a code that is not a barcode, and the screen shows this error text
        // instead of opening anything.
        val error = app.getString(R.string.our_robots_are_having_issues)
        awaitFrames("the screen shows the lookup's error") { error in composeTexts(scanner.window.decorView) }
        assertNull(shadowOf(scanner).peekNextStartedActivity())
    }

    private fun openScanner(code: String, intent: Intent): BarcodeScannerActivity {
        // Set before the build, so the reading is ready when the scanner asks for one.
        PlayServicesScannerStandIn.nextReading = code
        return Robolectric.buildActivity(BarcodeScannerActivity::class.java, intent).setup().get()
    }
}
