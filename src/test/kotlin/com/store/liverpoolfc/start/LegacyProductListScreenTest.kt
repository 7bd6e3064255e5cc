/*
 * Each test builds the legacy activity from one of its intent factories, for a category, a search
 * or a fixed product list, then waits on its RecyclerView's adapter or on its views. The stub
 * server is reset before each test and Koin is stopped after it, so recently viewed ids and server
 * state do not carry from one test to the next. The sort tests look up SortDialogFragment by its
 * class's simple name and drive its AlertDialog's list directly. firstTitle lays the list out
 * before it reads the first row, so the holder exists.
 */
package com.store.liverpoolfc.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.view.product.fragments.SortDialogFragment
import com.obvador.app.platform.view.product.plp.PlpProductViewHolder
import com.obvador.app.platform.view.product.plp.ProductListActivity
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.SaveRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.plp.PlpIds
import com.obvador.plp.databinding.PlpItemLayoutBinding
import com.obvador.platform.testing.awaitUntil
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The legacy product list as the booted app joins it: ProductListActivity, started for a
 * category, takes its presenter and list from its Dagger subcomponent and shows the category's products, page after
 * page, from the stub server, each row with its product's title; a sort picked in its sort dialog
 * loads the list again in that order. A search with no results shows the recently viewed products
 * instead.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyProductListScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the legacy product list shows a category's products`() {
        // KITS is passed as the numeric category id.
        val intent = ProductListActivity.createCategoryIdIntent(app, "Kits", KITS, "Kits")
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(PlpIds.recyclerView)
        awaitUntil("the list shows the category's first page") { (list.adapter?.itemCount ?: 0) > 0 }
        // laid out, the list asks for the next page as its end comes near
        list.layOut()
        // 13 is every Kits product, so reaching it shows the later pages were loaded after the
        // layout.
        awaitUntil("the list shows the category's $KITS_PRODUCTS products") { list.adapter?.itemCount == KITS_PRODUCTS }
        // The rows are laid out again so that position 0 has a bound holder.
        list.layOut()
        val row = list.findViewHolderForAdapterPosition(0)!!
        assertTrue(row is PlpProductViewHolder)
        val title = row.itemView.findViewById<TextView>(PlpIds.bodyTitleTextView).text.toString()
        // The title is passed as the message, so a failure names the title that was shown.
        assertTrue(title, title in KITS_TITLES)
        // every kit is in stock, whether it has more colours or not
        assertTrue(DataBindingUtil.getBinding<PlpItemLayoutBinding>(row.itemView)!!.viewModel!!.isAvailable.get())
    }

    @Test
    fun `a search with no results shows the recently viewed products`() {
        // A recently viewed product is saved through Koin before the screen starts, so the empty
        // search has one product to show.
        GlobalContext.get().get<SaveRecentlyViewedIds>().save(RecentlyViewedIds(listingId = "1001-red", id = "1001")).blockingAwait()
        val intent = ProductListActivity.createSearchIntent(app, "Nothing", "no-such-product", "text")
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        awaitUntil("the empty search's answer swaps in the recently viewed screen") { screen.findViewById<View>(PlpIds.recentlyViewedView) != null }
        val recentlyViewed = screen.findViewById<View>(PlpIds.recentlyViewedView)
        val carousel = recentlyViewed.findViewById<RecyclerView>(R.id.product_carousel_recycler_view)
        // The count 1 matches the single id saved above.
        awaitUntil("the empty search shows the product viewed before") { carousel.adapter?.itemCount == 1 }
        assertTrue(recentlyViewed.isShown)
    }

    @Test
    fun `a sort picked in the legacy sort dialog reorders the list`() {
        val intent = ProductListActivity.createCategoryIdIntent(app, "Kits", KITS, "Kits")
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(PlpIds.recyclerView)
        awaitUntil("the list shows the category's first page") { (list.adapter?.itemCount ?: 0) > 0 }

        screen.findViewById<View>(PlpIds.sortView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by its class's simple name, the tag the test expects it to be
        // shown under.
        val dialog = (screen.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.simpleName) as DialogFragment).dialog as AlertDialog
        // "Price: low to high"
        dialog.listView.performItemClick(null, 1, 1)
        // Captain Armband is the cheapest Kits product in the server's data, so seeing it first
        // shows the list was reloaded in price order.
        awaitUntil("the list starts with the cheapest product") { list.firstTitle() == "Captain Armband" }
        // The sort view's label changes to the picked option.
        assertEquals("Price: low to high", screen.findViewById<TextView>(PlpIds.sortView).text.toString())
    }

    @Test
    fun `a sort picked on a fixed product list keeps its products on screen`() {
        // The products are built locally, so the list shows them without a server load.
        val products = listOf(Product(id = 1, title = "Home Shirt"), Product(id = 2, title = "Away Shirt"))
        val intent = ProductListActivity.createFilteredIntent(app, "Shirts", products)
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()

        screen.findViewById<View>(PlpIds.sortView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (screen.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.simpleName) as DialogFragment).dialog as AlertDialog
        // Position 1 picks the same option as in the category sort test.
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // After sorting the fixed list, the list stays visible, the progress bar is gone and both
        // products remain.
        assertEquals(View.VISIBLE, screen.findViewById<View>(PlpIds.recyclerView).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(PlpIds.progressBar).visibility)
        assertEquals(2, screen.findViewById<RecyclerView>(PlpIds.recyclerView).adapter?.itemCount)
    }

    @Test
    fun `the sort dialog open when the screen is recreated closes instead of crashing`() {
        // Clears the dialogs shown by earlier tests, so the count below starts from this test.
        org.robolectric.shadows.ShadowDialog.reset()
        val intent = ProductListActivity.createFilteredIntent(app, "Shirts", listOf(Product(id = 1, title = "Home Shirt")))
        val controller = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup()
        controller.get().findViewById<View>(PlpIds.sortView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Counted before recreation, so a dialog shown again afterwards would change the count.
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        // recreate() destroys the activity and builds a new one with the saved state, which is
        // when a restored dialog fragment would come back.
        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.simpleName))
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size)
    }

    private fun RecyclerView.firstTitle(): String? {
        // Laid out first, because a holder exists only for rows that have been laid out.
        layOut()
        return findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(PlpIds.bodyTitleTextView)?.text?.toString()
    }

    private companion object {
        const val KITS = 1
        /**
         * The number of Kits products the server lists across all its pages.
         */
        const val KITS_PRODUCTS = 13
        /**
         * The titles of all the Kits products the server lists; the first row's title must be one
         * of them.
         */
        val KITS_TITLES = setOf(
            "Home Shirt", "Home Shorts", "Home Socks", "Away Shirt", "Away Shorts", "Away Socks", "Goalkeeper Shirt",
            "Goalkeeper Gloves", "Goalkeeper Shorts", "Kit Bag", "Captain Armband", "Shin Pads", "Match Ball"
        )
    }
}
