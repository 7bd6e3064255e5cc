/*
 * Each test builds its activity under Robolectric, then polls with awaitUntil or awaitFrames until
 * the stub server's answers reach the screen, because the loads finish after setup returns. The
 * server is reset before each test and Koin is stopped after it, so the tests share no server
 * state or dependency graph. The private helpers read the screen back: listings takes the paging
 * adapter's snapshot, and button and click find and invoke Compose semantics nodes, so Compose
 * buttons are pressed without a Compose test rule.
 */
package com.store.liverpoolfc.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.product.filters.viewmodel.FiltersViewModel
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.ui.ProductListActivity
import com.obvador.platform.view.product.list.ui.ProductListDirections
import com.obvador.plp.PlpIds
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import com.obvador.app.platform.view.product.plp.ProductListActivity as LegacyProductListActivity
import com.obvador.filter.R as FilterR
import com.obvador.platform.view.product.list.R as ListR
import com.obvador.app.platform.domain.product.models.ProductFilter
import org.junit.Assert.assertFalse

/**
 * Filtering a product list as the booted app joins it, against the stub server: on the product list, the
 * filters screen of its graph opens the brand's detail screen, a brand picked there is applied and the list shows
 * that brand's products, and a sort option picked in the list's sort dialog reloads it in the server's order for
 * that sort, and scrolling to the list's end shows the server's next page; on the legacy list, the static
 * filters screen, its sections labelled, returns the brand picked and the list loads it again. A tap on a product
 * card of the list has WorkManager post the listing's attributes to the server as its product-opened event; a
 * card shows its product's name, image and price.
 */
@RunWith(PhoneStartRunner::class)
class FiltersScreenTest {

    /**
     * The Robolectric application, used as the Context for the intents and the default shared
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so events and settings recorded by an earlier test are gone; the
     * product-opened check relies on this because it compares against exactly one event.
     */
    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    /**
     * Stopping Koin lets the next test's app start its own graph; without it, a second start in
     * the same process would meet a context that is already running.
     */
    @After
    fun stop() {
        stopKoin()
    }

    /** The new product list of Kits, once it shows the server's products. */
    private fun openKits(): ProductListActivity {
        // KITS is the stub server's Kits category id, and the list this activity loads is that
        // category's.
        val intent = ProductListActivity.createListingIntent(app, KITS, "", "Kits", "Kits")
        // setup() takes the activity through create, start and resume, so the list's first load
        // begins here.
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        // The first page arrives asynchronously, so returning earlier would hand callers an empty
        // adapter.
        awaitUntil("the list shows the category's products") { screen.listings().isNotEmpty() }
        return screen
    }

    @Test
    fun `a brand applied on the filters screen narrows the product list`() {
        val screen = openKits()

        // as the list's Filter button does
        val navigation = Navigation.findNavController(screen, ListR.id.product_list_nav_host)
        // Navigating on the list's own NavController opens the filters destination in place of a
        // click on the Filter button.
        navigation.navigate(ProductListDirections.actionShowFilters())
        // Idling the main looper runs the pending fragment transaction, so the filters views and
        // the graph-scoped ViewModel exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The empty Factory cannot create a ViewModel, so this lookup only returns the
        // FiltersViewModel the filters screen already stored in the filters graph's
        // ViewModelStore; if there were none, the lookup would fail instead of building a second
        // one.
        @Suppress("UNCHECKED_CAST")
        val filters = ViewModelProvider(navigation.getViewModelStoreOwner(ProductListIds.filtersGraph).viewModelStore,
            object : ViewModelProvider.Factory {})[FiltersViewModel::class.java as Class<ViewModel>] as FiltersViewModel
        // The filters screen's list and the detail screen's list share this id, which is why the
        // detail's list is later looked up inside the detail view only.
        val filterList = screen.findViewById<RecyclerView>(ProductListIds.filterList)
        awaitUntil("the filters screen shows the list's filters") { (filterList.adapter?.itemCount ?: 0) > 0 }

        // the brand row (its label bound) opens its detail screen, where a brand is ticked and applied
        val brandRow = filters.filters.value!!.indexOfFirst { it.id == "brands" }
        // A measure and layout pass creates the view holders; findViewHolderForAdapterPosition
        // returns null for a row that has not been laid out.
        filterList.layOut()
        val brandRowView = filterList.findViewHolderForAdapterPosition(brandRow)!!.itemView as ViewGroup
        // The row's first child is its label, so this shows the row at the brands filter's index
        // is bound to that filter.
        assertEquals("Brand", (brandRowView.getChildAt(0) as TextView).text.toString())
        brandRowView.performClick()
        // The click navigates asynchronously, so the detail view is polled for until it is
        // attached.
        awaitUntil("the brand's detail screen opens") { screen.findViewById<View>(ListR.id.filters_multi_selection_detail_view) != null }
        val detail = screen.findViewById<View>(ListR.id.filters_multi_selection_detail_view)
        val values = detail.findViewById<RecyclerView>(ProductListIds.filterList)
        awaitUntil("the detail screen lists the brands") { (values.adapter?.itemCount ?: 0) > 0 }
        // Only laid-out children are searched below, so Anchorfield has to be among the rows that
        // fit on the first layout.
        values.layOut()
        (0 until values.childCount).map { values.getChildAt(it) }
            .first { it.findViewById<CheckBox>(ListR.id.multiSelectionCheckBox).text.toString() == "Anchorfield" }.performClick()
        detail.findViewById<View>(ListR.id.applyFilters).performClick()
        // Applying on the detail screen returns to the filters graph's start destination; it does
        // not close the filters.
        awaitUntil("the detail screen closes") { navigation.currentDestination?.id == ListR.id.navigationIdFilterGraph }
        // The filters screen's views must be back before its own applyFilters button is looked up,
        // because the detail screen used the same id.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(ListR.id.applyFilters).performClick()

        awaitUntil("the filters screen closes") { navigation.currentDestination?.id == ListR.id.productList }
        // The stub server has 4 Kits products for Anchorfield, and the next assertion names them.
        awaitUntil("the list shows the brand's products") { screen.listings().size == 4 }
        assertEquals(setOf("1034", "1035", "1036", "1037"), screen.listings().map { it.productId }.toSet())
    }

    @Test
    fun `a sort option picked in the list's sort dialog reorders the list`() {
        val screen = openKits()

        // The sort button is a Compose node, found by its text across the window's Compose roots.
        awaitFrames("the list shows its sort button") { button(screen.window.decorView, "Sort") != null }
        // click invokes the node's OnClick action directly, with no touch event.
        button(screen.window.decorView, "Sort")!!.click()
        // The options come from the server, so the wait lasts until the option's label appears in
        // the latest dialog's Compose tree.
        awaitFrames("the sort dialog lists the server's options") {
            ShadowDialog.getLatestDialog()?.let { button(it.window!!.decorView, "Price: low to high") } != null
        }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Both presses go to the dialog window captured above; the option is picked first and then
        // confirmed.
        button(dialog, "Price: low to high")!!.click()
        button(dialog, "Confirm")!!.click()

        // Product 1035 comes first in the server's price-ascending order, so seeing it first shows
        // the reloaded order has replaced the default one.
        awaitUntil("the list shows the server's price-asc order") { screen.listings().firstOrNull()?.productId == "1035" }
        // A listing with no price to pay counts as 0 and would have to come first; the list
        // equalling its own sorted copy shows ascending prices.
        val prices = screen.listings().map { it.pricing.priceToPay ?: 0f }
        assertEquals(prices.sorted(), prices)
    }

    @Test
    fun `scrolling to the end of the list shows the server's next page`() {
        val screen = openKits()
        val list = screen.findViewById<RecyclerView>(ProductListIds.recyclerView).apply { layOut() }

        // The last position of the concat adapter, the last loaded item or the load-state footer,
        // brings the paging adapter to its end so it asks for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Laying out after the scroll binds the rows near the end, which is what makes the paging
        // adapter load more.
        list.layOut()
        // the server pages Kits' 13 products 12 at a time
        awaitUntil("the list shows the next page") { screen.listings().size == 13 }
        // Distinct ids show that the second page added a 13th product instead of repeating one of
        // the first 12.
        assertEquals(13, screen.listings().map { it.productId }.distinct().size)
    }

    @Test
    fun `a product card shows its product's name, image and price`() {
        val screen = openKits()
        val list = screen.findViewById<RecyclerView>(ProductListIds.recyclerView)
        // Kept outside the lambda so the image check below uses the same card that passed the name
        // and price check.
        var card: View? = null
        // Kits' first product: Home Shirt, red, 75
        awaitFrames("the first card shows its product's name and price") {
            // Laid out on every poll, since rows can be bound or rebound between frames.
            list.layOut()
            card = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(ProductListIds.productCard) }
            // The name is a View TextView, while the price is drawn by Compose, so its texts are
            // read from Compose semantics.
            card?.findViewById<TextView>(R.id.product_card_name)?.text?.toString() == "Home Shirt" &&
                composeTexts(card!!.findViewById(R.id.product_card_price)).any { "£75.00" in it }
        }
        val image = card!!.findViewById<View>(R.id.productImageCompose)
        // A Compose root with non-zero width and height shows the image composable was measured
        // and laid out, not merely attached.
        assertTrue(image is ComposeView && composeRoots(image).any { (it as View).width > 0 && it.height > 0 })
    }

    @Test
    fun `a tapped product card sends its product-opened event`() {
        val screen = openKits()
        val list = screen.findViewById<RecyclerView>(ProductListIds.recyclerView).apply { layOut() }
        // firstNotNullOf throws if no laid-out child holds a product card.
        val card = (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(ProductListIds.productCard) }

        card.performClick()
        // The expected id is the first listing's, which the first laid-out card shows.
        val opened = screen.listings().first().productId
        // Comparing to a one-element list fails on a missing event, an extra event or a duplicate
        // one; each recorded event is a map keyed by the posted attribute names.
        awaitUntil("the server records the card's product as opened") {
            StubServer.shared().productsOpened().map { (it as Map<*, *>)["klevu_productId"] } == listOf(opened)
        }
    }

    @Test
    fun `a brand picked on the legacy filters screen narrows the legacy list`() {
        // the club's filter type, as the start's settings store it
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putFloat("productListFilterType", AppCloudSettings.FILTER_TYPE_STATIC).commit()
        // The legacy intent takes a numeric category id, hence the conversion of KITS to Int.
        val intent = LegacyProductListActivity.createCategoryIdIntent(app, "Kits", KITS.toInt(), "Kits")
        val list = Robolectric.buildActivity(LegacyProductListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(PlpIds.recyclerView)
        awaitUntil("the list shows the category's first page") { (rows.adapter?.itemCount ?: 0) > 0 }

        // the list's filter button (the presenter's retry opens the filters)
        list.findViewById<View>(PlpIds.retryView).performClick()
        // The filters are opened for a result, so the started activity is read together with its
        // intent.
        val opened = shadowOf(list).nextStartedActivityForResult
        assertEquals(StaticFilterActivity::class.java.name, opened.intent.component!!.className)

        // Robolectric does not launch started activities itself, so the filters activity is built
        // from the intent the list started.
        val filters = Robolectric.buildActivity(StaticFilterActivity::class.java, opened.intent).setup().get()
        assertEquals("Brand", filters.findViewById<TextView>(FilterR.id.activity_filter_brand_title).text.toString())
        filters.findViewById<View>(FilterR.id.activity_filter_brand_container).performClick()
        val values = filters.findViewById<RecyclerView>(FilterR.id.activity_filter_list_view)
        values.layOut()
        (0 until values.childCount).map { values.getChildAt(it) as CheckedTextView }.first { it.text == "Anchorfield" }.performClick()
        filters.findViewById<View>(FilterR.id.activity_filter_set).performClick()
        // RESULT_OK shows the filters screen finished with a result for the list.
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)

        // receiveResult hands the filters' result intent to the list's onActivityResult; the two
        // activities were built separately, so nothing else would deliver it.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(filters).resultIntent)
        awaitUntil("the list shows the brand's 4 products") { rows.adapter?.itemCount == 4 }
    }

    /** The listings the product list shows, from the paging adapter before its load-state footer. */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.listings(): List<ProductListItem.UiListing> {
        // Returns an empty list instead of failing while the list or its ConcatAdapter is not
        // there yet, so callers can poll it.
        val adapter = findViewById<RecyclerView>(ProductListIds.recyclerView)?.adapter as? ConcatAdapter ?: return emptyList()
        // The first adapter in the concat is the paging adapter; snapshot() gives the items loaded
        // so far, and filterIsInstance drops any item that is not a listing.
        return (adapter.adapters.first() as PagingDataAdapter<ProductListItem, *>).snapshot().items.filterIsInstance<ProductListItem.UiListing>()
    }

    /** The clickable Compose node in [view]'s tree that shows [label] (buttons show it in capitals). */
    private fun button(view: View, label: String): SemanticsNode? {
        // Searches the merged semantics tree of every Compose root for the first node whose Text
        // matches label, ignoring case.
        var node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } }
        // The node with the text is often not the clickable one, so the search climbs parents
        // until one has OnClick; null if no ancestor has it.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node
    }

    /**
     * Throws if the node has no OnClick action or its action is null.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    private companion object {
        // The Kits category id as the new list's intent takes it.
        const val KITS = "1"
    }

    @Test
    fun `the legacy filters screen opens for a list whose products share one price`() {
        // Equal minimum and maximum prices, 20 and 20, leave a price range of zero width; the test
        // only checks that the screen does not finish on opening.
        val filter = ProductFilter(prices = listOf(20.0, 20.0), selectedMinPrice = 20, selectedMaxPrice = 20)
        val filters = Robolectric.buildActivity(StaticFilterActivity::class.java, StaticFilterActivity.newIntent(app, filter)).setup().get()
        assertFalse(filters.isFinishing)
    }
}
