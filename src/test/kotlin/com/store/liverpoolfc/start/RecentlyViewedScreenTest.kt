/*
 * Drives recently viewed through the booted app: each product view builds ProductDetailActivity
 * for one id and waits for its page to load. The tests then read product ids from the ListAdapter
 * behind either the home feed's row or the view-all screen. Every check polls with awaitUntil and
 * measures and lays out the window on each pass, so the RecyclerView binds its rows before they
 * are read. The stub server is reset once for the class, and Koin is stopped after each test so
 * the next one starts a new context.
 */
package com.store.liverpoolfc.start

import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator
import com.obvador.platform.view.recentlyviewedv2.ui.detail.RecentlyViewedDetailActivity
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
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
 * Recently viewed in the booted app: the home feed's recently viewed row, open from before, shows each product
 * that the product page then opens, newest first; its "view all" screen lists them.
 */
@RunWith(PhoneStartRunner::class)
class RecentlyViewedScreenTest {

    /**
     * The Robolectric application, used to build the product page's and view-all screen's intents
     * and to read the activities it records as started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Opens the product page the way a product list would (source "plp", no url) and returns only
     * once the page shows a non-empty description. The recently viewed checks that follow depend
     * on this visit having happened.
     */
    private fun view(productId: String) {
        val intent = ProductDetailActivity.createIntent(app, ProductDetailArgs.create(productId, source = "plp", url = null))
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        awaitUntil("the page of $productId shows") { page.findViewById<TextView>(R.id.id_description).text.isNotEmpty() }
    }

    @Test
    fun `viewed products show in recently viewed, newest first`() {
        val home = openMain()
        // Selects the home tab so its feed, and with it the recently viewed row, is created.
        home.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        // the products of the home feed's recently viewed row, laid out
        val shown = {
            home.window.decorView.apply { measure(MeasureSpec.makeMeasureSpec(1080, EXACTLY), MeasureSpec.makeMeasureSpec(20000, EXACTLY)); layout(0, 0, 1080, 20000) }
            @Suppress("UNCHECKED_CAST")
            (home.findViewById<View>(R.id.recentlyViewed)?.let(::findList)?.adapter as? ListAdapter<ProductCard, *>)?.currentList?.map { it.productId }
        }
        // shown() is null until the row exists and has a ProductCard ListAdapter, and an empty
        // list is not null, so this passes as soon as the row is bound, even with nothing viewed
        // yet.
        awaitUntil("the home feed shows its recently viewed row") { shown() != null }

        view("1001")
        // The comparison is exact, so a duplicate entry or any other product would keep the wait
        // failing.
        awaitUntil("recently viewed shows the viewed product") { shown() == listOf("1001") }
        Thread.sleep(1_100) // the stored time is to the second
        view("1004")
        awaitUntil("recently viewed shows both, newest first") { shown() == listOf("1004", "1001") }
        // The wait above can pass on the adapter's list alone, before a layout with both cards;
        // row.width and row.childCount below come from the most recent layout.
        shown() // lays the row out again, now that its list holds both
        val row = findList(home.findViewById(R.id.recentlyViewed))!!
        // 1080 is the width shown() measured the window at, so a full-width row reports exactly
        // 1080, and a childCount of 2 means both cards were laid out.
        assertEquals("the row fills the screen's width and lays out both cards", listOf(1080, 2), listOf(row.width, row.childCount))
    }

    @Test
    fun `view all lists the viewed products, newest first`() {
        pickCountry()
        // These tests skip openMain, so they pick a country and run the user setup to completion
        // (blockingAwait) before any product is viewed.
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        view("1001")
        Thread.sleep(1_100) // the stored time is to the second
        view("1004")
        // the row's view-all action
        val origin = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The navigator comes from Koin with origin as its parameter; openViewAll starts its
        // activity through the application, from where the next line takes that intent.
        GlobalContext.get().get<RecentlyViewedNavigator> { parametersOf(origin) }.openViewAll(origin)
        val all = Robolectric.buildActivity(RecentlyViewedDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitUntil("view all lists both, newest first") {
            // The window is measured at 1080 by 1920 on each poll so the list lays out its rows.
            all.window.decorView.apply { measure(MeasureSpec.makeMeasureSpec(1080, EXACTLY), MeasureSpec.makeMeasureSpec(1920, EXACTLY)); layout(0, 0, 1080, 1920) }
            @Suppress("UNCHECKED_CAST")
            (findList(all.window.decorView)?.adapter as? ListAdapter<ProductCard, *>)?.currentList?.map { it.productId } == listOf("1004", "1001")
        }
    }

    @Test
    fun `view all's toolbar shows the back arrow`() {
        pickCountry()
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        // Here the screen is built straight from its own createIntent, without the navigator.
        val all = Robolectric.buildActivity(RecentlyViewedDetailActivity::class.java, RecentlyViewedDetailActivity.createIntent(app)).setup().get()
        val icon = all.findViewById<Toolbar>(RecentlyViewedIds.toolbar).navigationIcon!!
        // Compares the resource the navigation icon was created from with AppCompat's back-arrow
        // drawable.
        assertEquals(androidx.appcompat.R.drawable.abc_ic_ab_back_material, shadowOf(icon).createdFromResId)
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
