/*
 * Opens lookbook 1, "Matchday", through the app's navigator, then builds the activity the
 * navigator started from the intent Robolectric recorded on the application. It measures and lays
 * out the pager on every poll until the page shows three hotspots. It then taps the shop button
 * and polls the fragment manager for the "lookbookProducts" dialog until its carousel holds three
 * items, and checks their product ids in order. The stub server is reset once for the class, and
 * Koin is stopped after each test so the next test builds a fresh container.
 */
package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.lookbook.LookbookActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * A lookbook as the app opens it: the navigator's lookbook screen pages through the lookbook's images from the
 * stub server, each with a hotspot on each of its products, and the shop button shows the image's products in a sheet.
 */
@RunWith(PhoneStartRunner::class)
class LookbookScreenTest {

    @After
    fun stop() {
        // Stops the Koin context the booted app started, so the next test class can start its own.
        stopKoin()
    }

    @Test
    fun `a lookbook shows its images and an image's products`() {
        pickCountry()
        // A bare activity whose only job is to be the navigator's parameter and the caller that
        // starts the lookbook screen.
        val origin = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GlobalContext.get().get<AppNavigator> { parametersOf(origin) }.openLookbook(1, "Matchday")
        // nextStartedActivity takes the intent the navigator started off the application's shadow,
        // so the screen is built with the lookbook's own extras.
        val screen = Robolectric.buildActivity(LookbookActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val pager = screen.findViewById<View>(R.id.lookbook_pager)
        awaitUntil("the first of the two images shows with its three hotspots") {
            // The layout is redone on each poll, not once, so page and hotspot views that arrive
            // after the images load also get a 1080 by 1920 size.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            // The container is looked up again each time and may be null before the page binds;
            // null never equals 3, so polling goes on.
            screen.findViewById<ViewGroup>(R.id.lookbook_hotspots)?.childCount == 3
        }

        screen.findViewById<View>(R.id.lookbook_shop_button).performClick()
        // Kept outside the lambda so the last carousel seen in the wait is still there for the
        // assertion below.
        var sheet: RecyclerView? = null
        awaitUntil("the image's products sheet shows") {
            // Each safe call yields null while the dialog is not yet added or its view not yet
            // created, which just keeps the wait going.
            sheet = (screen.supportFragmentManager.findFragmentByTag("lookbookProducts") as? DialogFragment)?.view?.findViewById(R.id.product_carousel_recycler_view)
            sheet?.adapter?.itemCount == 3
        }
        // listOf equality checks order as well as contents, so the sheet must list 1001, 1002 and
        // 1025 in that order.
        assertEquals(listOf("1001", "1002", "1025"), (sheet!!.adapter as ListAdapter<*, *>).currentList.map { (it as ProductCard).productId })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
